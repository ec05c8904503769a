/*
 * Routes clicks from many screens through one View.OnClickListener, where the integer action picks
 * a branch in onClick. Each branch casts owner and item to the types it expects, so the action
 * number and the objects passed in must match, or the cast throws ClassCastException. Most
 * branches pass item to a nullable callback on owner and do nothing when that callback is null.
 * Other branches check form input before calling a view model, fetch data in a coroutine, or open
 * date and time pickers.
 */
package app.productlist

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.u_2
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InstallmentsAdapter
import app.adapters.ItemListAdapter
import app.branches.scopes.ScopesAdapter
import app.brand.adapters.BrandLogoViewHolder
import app.cart.actions.CartActionHolder
import ui.categories.BrandViewHolder
import app.categories2.CategoryViewHolder
import app.cart.product.SelectedOrderOptionCell
import app.cart.viewholders.InfoCardViewHolder
import app.data.ShowErrorMessageEvent
import app.databinding2.FormBinding
import app.databinding2.FormInputBindingBase
import app.databinding2.ListScreenBinding
import app.databinding2.LoginFormBindingBase
import app.databinding2.PinBinding
import app.databinding2.ProfileBinding
import app.dates.ObjectWrapper
import app.filters.viewholders.PickerViewHolder
import app.filters.viewholders.SelectorViewHolder
import app.keyboard.KeyboardUtils
import app.localization.LanguageWordResolver
import app.product.details.ProductDetailHolder
import app.product.details.ProductDetailsViewHolder
import app.productdetails.media.VideoViewHolder
import app.util.OrderDetailsPermissions
import app.util.openUrl
import app.views.ImageVideoHolder
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ProductOption
import com.elmerio.models.SettingsModel
import com.elmerio.models.StoreScope
import com.elmerio.views.MaintenanceView
import com.elmerio.views.timeInputView.DateView
import com.elmerio.views.timeInputView.TimeView
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Click listener shared by many screens; [action] selects the behaviour,
 * [owner] and [item] are the objects that behaviour works on.
 */
class ProductClickHandler(
    val action: Int,
    val owner: Any?,
    val item: Any?
) : View.OnClickListener {

    /**
     * Puts the arguments in order for the primary constructor: the holder becomes owner and the
     * product becomes item, so ProductClickHandler(p, h, 0) equals ProductClickHandler(0, h, p).
     */
    constructor(product: BaseProduct, holder: RecyclerView.ViewHolder, action: Int) : this(action, holder, product)

    override fun onClick(v: View?) {
        when (action) {

            0 -> {
                (owner as ProductAdapter).itemClickListener?.invoke(item as BaseProduct)
            }

            // A null owner does nothing. The callback runs only when hasDetails is true, and a
            // null name is passed as an empty string.
            1 -> {
                (owner as SettingsModel.Store.Settings.Installment?)?.let {
                    if (it.hasDetails == true)
                        (item as InstallmentsAdapter).onInstallmentClick?.invoke(it.name ?: "")
                }
            }

            2 -> {(owner as ItemListAdapter).itemClickListener?.invoke(item as BaseProduct)
            }

            3 -> {(owner as ImageVideoHolder).onVideoClick?.invoke((item as BaseProduct.Image).videoUrl)
            }

            4 -> {
                (owner as BrandLogoViewHolder).logoStyle?.invoke(item as Brand)
            }

            5 -> {
                (owner as ProductDetailHolder).onNotifyClick?.invoke(item as ArrayList<ProductOption>)
            }

            6 -> {
                (owner as ProductDetailsViewHolder).sizeGuideFormatter?.invoke(item as ArrayList<ProductOption>)
            }

            7 -> {
                (owner as LoginFragment).run {
                    // In phone mode, login needs phoneLoginEnabled, and in email mode it needs
                    // emailLoginEnabled. For example, with isPhoneMode true and phoneLoginEnabled
                    // false, the terms layout is shown and no login happens.
                    if ((emailLoginEnabled || isPhoneMode) && (phoneLoginEnabled || !isPhoneMode)) {
                        binding?.termsLayout?.visibility = View.GONE
                        (item as LoginFormBindingBase).run {
                            // && binds tighter than ||, so login goes ahead when the checkbox is
                            // visible and checked, or when it is GONE. A visible box that is not
                            // checked, or one that is INVISIBLE, shows the terms error.
                            if (termsCheckBox.visibility == View.VISIBLE && termsCheckBox.isChecked || termsCheckBox.visibility == View.GONE)
                                viewModel.login(
                                    when {
                                        isPhoneMode -> this.phoneForm.data
                                        else -> this.emailForm.data
                                    }
                                )
                            else showError(ShowErrorMessageEvent(ApplicationError(getString(R.string.err_must_accept_terms_of_condition))))
                        }
                    } else binding?.termsLayout?.visibility = View.VISIBLE
                }
            }

            // The owner's callback depends on the product's comment count: more than 3 calls
            // showAllCallback and 3 or fewer calls showLessCallback, so 4 shows all and 3 shows
            // less. A null comment list calls neither.
            8 -> {
                (item as BaseProduct).comments?.size?.let {
                    if (it > 3)
                        (owner as PickerViewHolder).showAllCallback?.invoke()
                    else
                        (owner as PickerViewHolder).showLessCallback?.invoke()
                }
            }

            // Works like action 8 but on a SelectorViewHolder.
            9 -> {
                (item as BaseProduct).comments?.size?.let {
                    if (it > 3)
                        (owner as SelectorViewHolder).showAllCallback?.invoke()
                    else
                        (owner as SelectorViewHolder).showLessCallback?.invoke()
                }
            }

            // Here owner is the callback itself. item must be a list or null, because any other
            // type fails the cast.
            10 -> {
                (owner as ((Any?)->Unit)).invoke(item as ArrayList<*>?)
            }

            11 -> {
                (owner as DigitalProductDetailsSheetFragment).adapterListener?.invoke(item as ArrayList<ProductOption>)
            }

            12 -> {
                (owner as FormBinding).run {
                    // The first failing check sets the message, in this order: terms checkbox,
                    // email (checked only when email is required), full phone number, then a
                    // non-empty comment. The last three messages come from the fragment's language
                    // word maps.
                    val errorMsg = when {
                        !checkBox.isChecked -> (item as QuickOrderSheetFragment).getString(R.string.err_must_accept_terms_of_condition)
                        !emailView.isValid() && (item as QuickOrderSheetFragment).settingsManager.isEmailRequired() -> (item as QuickOrderSheetFragment).languageWords.mobileApp.strings["incorrect_email"]
                        !phoneView.countryCodePicker.isValidFullNumber -> (item as QuickOrderSheetFragment).languageWords.mobileApp.strings["incorrect_mobile"]
                        editText.text.isNullOrEmpty() -> (item as QuickOrderSheetFragment).languageWords.common.messages["required_fields"]
                        else -> null
                    }
                    // Submission reads the fragment's own binding and runs only when that binding
                    // is non-null. sheetLazy.value must be non-null at this point.
                    if (errorMsg != null)
                        (item as QuickOrderSheetFragment).showError(ShowErrorMessageEvent(ApplicationError(errorMsg)))
                    else (item as QuickOrderSheetFragment).binding?.let {
                        (item  as QuickOrderSheetFragment).viewModel.submitQuickOrder(
                            countryCode = it.phoneView.countryIso,
                            mobileNumber = it.phoneView.fullMobileNo,
                            productId = (item as QuickOrderSheetFragment).sheetLazy.value!!,
                            email = it.emailView.data.email,
                            comments = it.editText.text.toString()
                        )
                    }
                }
            }

            // The text view supplies the Context used to open the URL held in item.
            13 -> openUrl((owner as ElmerioTextView).context, item as String)

            14 -> {
                (owner as CustomFieldsSheetFragment).run {
                    // The text is stored on the fragment before the permission request is
                    // launched.
                    pendingText = item as String
                    activityResultLauncher.launch(OrderDetailsPermissions.permissions)
                }
            }


            15 -> (owner as u_2)?.run {
                (item as ObjectWrapper)?.let {
                    h()
                    q()
                }
            }

            // Hides the keyboard, then copies the PIN text into authModel.code before verify
            // receives authModel.
            16 -> (owner as PinBinding)?.run {
               KeyboardUtils.hideKeyboard(owner.pinView)
               ((item as VerificationFragment).run {
                    authModel.code = owner.pinView.text.toString()
                    // A view model is created by createViewModel() on each click and verified with
                    // tabLazy.value.
                    createViewModel().verify(authModel, tabLazy.value)
                })

            }

            17 -> {
                (owner as SelectedOrderOptionCell).onOptionSelected?.invoke(item as ArrayList<ProductOption>)
            }

            18 -> {
                (owner as MaintenanceView).appData.baseURL?.let {
                    openUrl((item as ElmerioButtonView).context, it)

                }
            }

            19 -> {
                (owner as CartActionHolder).cartAction?.invoke(item as BaseProduct)
            }

            20 -> {
                // If a prize is set, secondaryAdapter runs. Otherwise innerAdapter runs, and this
                // includes a null owner.
                if ((owner as CartModel.LoyaltyProgram?)?.prize != null) {
                    (item as InfoCardViewHolder).secondaryAdapter?.invoke()
                } else (item as InfoCardViewHolder).innerAdapter?.invoke()
            }

            21 -> {
               (owner as VideoViewHolder).clickCallback?.invoke(item as BaseProduct.Image)
            }

            22 -> {
                // The coupon sheet closes only when the input holds at least one character, so
                // empty input leaves it open.
                if ((owner as FormInputBindingBase).inputView.text.toString().length > 0) {
                    (item as AddCouponSheetFragment).dismissAllowingStateLoss()
                }
            }

            23 -> {
                with(owner as OrderOptionsSheetFragment) {
                    // With no product options loaded, the click returns before any check,
                    // validation or refresh.
                    val options = productOptions.value ?: return
                    val selectedList = selectedOptionsByCartItem
                    for (option in options) {
                        val selectedOptionValue =
                            selectedList[option.cartItemId]?.firstOrNull { it.id == option.id }
                        // A required option is missing when its cart item has no entry, when no
                        // selected value has the option's id, or when the value is an empty String
                        // or an empty ArrayList. Values of any other type count as filled.
                        if (option.required == true && (selectedList.containsKey(option.cartItemId) == false || selectedOptionValue == null ||
                                    (selectedOptionValue.value is String && (selectedOptionValue.value as String).isNotEmpty() == false) ||
                                    (selectedOptionValue.value is ArrayList<*> && (selectedOptionValue.value as ArrayList<*>).isNotEmpty() == false))
                        ) {
                            // The message is the option name in brackets followed by the resolved
                            // word for required, for example "(Size) " plus that word. The return
                            // after it means only the first missing option is reported.
                            val errorMessage = "(" + option.name + ") " + LanguageWordResolver.resolve(
                                languageWords,
                                "required"
                            )
                            showError(ShowErrorMessageEvent(ApplicationError(errorMessage)))
                            return
                        }
                    }
                    // Runs only after every option passes. It validates the selection, then shows
                    // the refresh spinner.
                    viewModel.validateCartOptions(selectedList, getSelectedOptions())
                    (item as ListScreenBinding).refreshLayout.isRefreshing = true

                }
            }

            24 -> {
                with(owner as BranchesSheetFragment) {
                    // Nothing happens without a selected branch. Otherwise the button shows
                    // loading before the scopes are fetched.
                    selectedBranch?.let { branch ->
                        (item as ProfileBinding).buttonView.setLoading(true, true)
                        lifecycleScope.launch {
                            // On success, the branch's scope is looked up and the scopes sharing
                            // that scope value are counted. The UI then switches to Main: no match
                            // stops the loading, and DELIVERY with more than one matching scope
                            // opens the options sheet. Every other case applies the branch, so one
                            // DELIVERY scope, for example, applies it directly. A failure goes to
                            // showExceptionState.
                            scopesUseCase.getScopes().fold(
                                onSuccess = { scopes ->
                                    val found = scopes.find { it.branchId == branch.id }
                                    selectedBranch = found
                                    val selectedBranchScope = found?.scope
                                    val numberOfScopes = scopes.count { it.scope == selectedBranchScope }

                                    withContext(Dispatchers.Main) {
                                        if (found == null)
                                            (item as ProfileBinding).buttonView.setLoading(false, true)
                                        else if(selectedBranchScope == DELIVERY) {
                                            if(numberOfScopes > 1){
                                                showScopeOptionsSheet(found.scope)
                                            }
                                            else applySelectedBranch()

                                        } else
                                            applySelectedBranch()
                                    }
                                },
                                onFailure = {
                                    showExceptionState(it)
                                }
                            )
                        }
                    }
                }
            }

            25 -> {
                (owner as ScopesAdapter).scopeSelectionHandler?.invoke(item as StoreScope)
            }

            26 -> {
                (owner as CategoryViewHolder).onCategorySelected?.invoke(item as CustomCategoriesModel.CategorySettings)
            }

            27 -> {
                // The picker opens on today's date, and the DateView in item receives the chosen
                // date.
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                with(
                    DatePickerDialog(
                        owner as Context,
                        R.style.MySpinnerDatePickerStyle,
                        (item as DateView),
                        year,
                        month,
                        day
                    )
                ) {
                    (item as DateView).productOption?.toDateTime?.let {
                        // An empty toDateTime is skipped. Otherwise it is parsed with this pattern
                        // and becomes the latest date allowed, and text that does not fit the
                        // pattern makes parse throw ParseException.
                        if (it.isNotEmpty()) {
                            val calendar = Calendar.getInstance()
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            calendar.time = sdf.parse(it)
                            datePicker.maxDate = calendar.timeInMillis
                        }
                    }

                    (item as DateView).productOption?.fromDateTime.let {
                        // fromDateTime, if present, becomes the earliest date allowed. Without it,
                        // an option that is not a birth date cannot go before today, while a birth
                        // date, or a null productOption, gets no minimum.
                        if (!it.isNullOrEmpty()) {
                            val calendar = Calendar.getInstance()
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            calendar.time = sdf.parse(it)
                            datePicker.minDate = calendar.timeInMillis
                        } else if ((item as DateView).productOption?.isBirthDate() == false) {
                            datePicker.minDate = calendar.timeInMillis
                        }
                    }

                    // Runs after the toDateTime step, so for a birth date the latest date allowed
                    // is always today, replacing any limit from toDateTime.
                    if ((item as DateView).productOption?.isBirthDate() == true) {
                        datePicker.maxDate = calendar.timeInMillis
                    }

                    show()
                }
            }

            28 -> {
                // The time picker opens on the current time in 12-hour mode, and the TimeView in
                // item receives the chosen time.
                val calendar = Calendar.getInstance()
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                TimePickerDialog(
                    owner as Context,
                    R.style.MySpinnerDatePickerStyle,
                    (item as TimeView),
                    hour,
                    minute,
                    false
                ).show()
            }

            else -> (owner as BrandViewHolder).onCategorySelected?.invoke(item as CustomCategoriesModel.CategorySettings)
        }
    }

}
