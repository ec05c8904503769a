/*
 * Routes every click to one of many handlers, chosen by an integer branch code, and is meant to be
 * reused across many screens. Both objects passed in are untyped and are cast inside the chosen
 * branch, so the code and the two objects must match or the click throws ClassCastException. Most
 * branches pass the second object to a nullable callback on the first, and do nothing when that
 * callback is null. A few branches check input first: a hex color, phone and email fields, or star
 * ratings. Only then do they launch a request, navigate or show a message.
 */
package ui.categories

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.y0_2
import app.actions.ActionHandler
import app.bars.MessageBar
import app.bundles.BundleUtils
import app.callbacks2.CallbackHandler
import app.callbacks3.CallbackDispatcher
import app.categories3.BannerCategoryHolder
import app.categories3.CategoryHolder
import app.categories3.GridCategoryHolder
import app.databinding2.AbstractRatingDetailsBinding
import app.databinding2.AccountFormBinding
import app.databinding2.ColorPickerBinding
import app.databinding2.OtpVerificationBinding
import app.filter.FilterSelectViewHolder
import app.picker.StoreAboutOwner
import app.product.options.MapViewHolder
import app.product.options.ProductOptionViewHolder
import app.util.StoreSettingsReader
import app.util.codePointToString
import app.util.openUrl
import app.viewmodel.ProductTypeToken2
import app.views.listeners.ActionType
import app.data.ShowErrorMessageEvent
import app.orders.view.OrderStringHolder
import com.google.android.gms.maps.model.LatLng
import com.google.gson.p_2
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OrderDetails
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.views.CustomToast
import com.elmerio.views.widgets.ElmerioTextView
import app.slider.PhotoSliderView
import app.rating.RatingProductHolder
import ui.loyalty.LoyaltyPointView
import ui.loyalty.PrizeView
import dalvilin.DalviLinDetailsClickHandler
import io.intercom.android.sdk.imageloader.a_2
import app.keyboard.KeyboardUtils
import app.selection.ProductSelectionHolder
import app.orders.OrderProductHolder
import app.tax.TaxViewHolder
import storesettings.LanguageAdapter
import com.elmerio.models.Brand
import com.elmerio.models.Currency
import com.elmerio.models.StoreAbout

/**
 * The branch code fixes the runtime types of obj and p. Beyond whatever a branch changes on the
 * objects it was given, such as a category's isOpened flag, the listener keeps no state between
 * clicks.
 */
class CategoryClickListener(val id: Int, val obj: Any?, val p: Any?) : View.OnClickListener {

    /**
     * Puts the holder into obj and the category into p, which is the order that branches 0 to 3
     * cast to.
     */
    constructor(category: CustomCategoriesModel.CustomCategory, holder: y0_2, id: Int) : this(id, holder, category)

    /**
     * Casts happen here, when the click arrives, not at construction time, so a wrongly paired
     * listener only fails once it is tapped.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> (obj as CategoryViewHolder).clickCallback?.invoke(p as CustomCategoriesModel.CustomCategory)
            1 -> {
                val customCategory = p as CustomCategoriesModel.CustomCategory
                // When settings is null the banner payload is skipped entirely; when it is
                // present, the same settings object is passed on.
                customCategory.settings?.let {
                    (obj as BannerCategoryHolder).payload?.invoke(customCategory.settings)
                }
            }
            2 -> {
                val customCategory = p as CustomCategoriesModel.CustomCategory
                // Collapsible is true only when settings exists and its flag is exactly true; a
                // null flag counts as false.
                var collapsible = false
                customCategory.settings?.let {
                    collapsible = it.collapsible == true
                }
                if (collapsible) {
                    val gridCategoryHolder = (obj as GridCategoryHolder)
                    // Closing hides the separator, shows code point 0xea4e in the toggle text and
                    // submits an empty list. The return stops the code from reaching the
                    // non-collapsible path below.
                    if (customCategory.isOpened) {
                        customCategory.isOpened = false
                        gridCategoryHolder.binding.viewSeparatorHorizontal.visibility = View.GONE
                        gridCategoryHolder.binding.toggleText.text = 0xea4e.codePointToString()
                        gridCategoryHolder.adapter.submitList(arrayListOf())
                        return
                    }
                    customCategory.isOpened = true
                    gridCategoryHolder.binding.viewSeparatorHorizontal.visibility = View.VISIBLE
                    // While open, the toggle shows code point 0xea78 instead of 0xea4e.
                    gridCategoryHolder.binding.toggleText.text = 0xea78.codePointToString()
                    // Opening falls back to an empty list when either settings or its items are
                    // null.
                    gridCategoryHolder.adapter.submitList(customCategory.settings?.items ?: arrayListOf())
                    return
                }
                (obj as GridCategoryHolder).binding.run {
                    viewSeparatorHorizontal.visibility = View.GONE
                }
            }
            3 -> {
                (p as CustomCategoriesModel.CustomCategory).settings?.let { (obj as CategoryHolder).payload?.invoke(it) }
            }
            4 -> {
                with(obj as OtpVerificationBinding) {
                    // An invalid number does nothing and shows no error. When it is valid, the
                    // same authModel read from phoneField is sent to updateMobileNumber and given
                    // to the dispatcher.
                    if (phoneField.countryCodePicker.isValidNumber()) {
                        val viewModel = (p as ForceUpdateMobileNumberSheetFragment).viewModel.value
                        val authModel = phoneField.getData()
                        BaseViewModel.launchRequest(
                            viewModel,
                            viewModel.repository.updateMobileNumber(authModel),
                            CallbackDispatcher(2, viewModel, authModel),
                            null,
                            null,
                            13
                        )
                    }
                }
            }
            5 -> {
                // A null adapter callback makes this a no-op; otherwise the option's id and name
                // are passed on.
                val adapter = (obj as ProductOptionViewHolder).adapter
                if (adapter != null) {
                    val optionObj = p as ProductOption
                    adapter.invoke(optionObj.id, optionObj.name)
                }
            }
            6 -> {
                val mapOption = (obj as MapViewHolder).mapOptions
                if (mapOption != null) {
                    val optionObj = p as ProductOption
                    // Same as branch 5, but it goes through the map holder's callback with a fixed
                    // false third argument.
                    mapOption.invoke(optionObj.id, optionObj.name, false)
                }
            }
            7 -> {
                // The input gets a leading "#". For example, "ff0000" becomes "#ff0000", which
                // Color.parseColor accepts. An input such as "zz" makes it throw, the exception is
                // swallowed, and the callback is skipped without any message.
                val color = "#" + (obj as ColorPickerBinding).hexInput.text
                var isValid = true
                try {
                    Color.parseColor(color)
                } catch (ignored: Exception) {
                    isValid = false
                }
                if (isValid)
                    (p as SelectColorBottomSheetFragment).onColorSelected?.invoke(color)
            }
            8 -> (obj as FilterSelectViewHolder).callback?.invoke(p as BaseModel.Filter)
            9 -> (obj as CallbackHandler).invoke(p as BaseModel.Filter)
            10 -> (obj as PhotoSliderView).argVideoStartPlaying?.invoke(p as String)
            11 -> {
                val bar = obj as MessageBar
                (p as View.OnClickListener).onClick(view)
                bar.dispatchDismiss(1)
            }
            12 -> {
                with(obj as AbstractRatingDetailsBinding) {
                    val fragment = p as RatingDetailsFragment
                    // Step ordinal 0 rates the store, 1 rates shipping, 2 rates the products and 3
                    // does nothing. Any other ordinal throws.
                    when (stepperOne.currentStep.ordinal) {
                        0 -> {
                            // With no rating object loaded, the store step does nothing.
                            rating?.let {
                                // A zero-star bar counts as missing. Otherwise the feedback is
                                // first stored on the local rating model and then sent through
                                // addReview.
                                if (cellStoreRating.ratingBar.rating == 0f) {
                                    fragment.showMissingRating(ProductTypeToken2.RateStore)
                                } else {
                                    it.store?.feedback = OrderDetailsRating.Feedback(
                                        ratingValue = cellStoreRating.ratingBar.rating,
                                        comment = "${cellStoreRating.commentInput.text}"
                                    )
                                    // The comment text is read again from the input here, so it
                                    // matches what was just stored in the feedback.
                                    fragment.viewModel.addReview(
                                        fragment.orderId,
                                        "${cellStoreRating.commentInput.text}",
                                        cellStoreRating.ratingBar.rating
                                    )
                                }
                            }
                        }
                        1 -> {
                            rating?.let {
                                if (cellShoppingCompanyRating.ratingBar.rating == 0f) {
                                    // Shipping mirrors the store step but calls updateReview,
                                    // passing the shipping company id or 0L when shipping or
                                    // company is null.
                                    fragment.showMissingRating(ProductTypeToken2.RateShipping)
                                } else {
                                    it.shipping?.feedback = OrderDetailsRating.Feedback(
                                        ratingValue = cellShoppingCompanyRating.ratingBar.rating,
                                        comment = "${cellShoppingCompanyRating.commentInput.text}"
                                    )
                                    fragment.viewModel.updateReview(
                                        fragment.orderId,
                                        "${cellShoppingCompanyRating.commentInput.text}",
                                        cellShoppingCompanyRating.ratingBar.rating,
                                        it.shipping?.company?.id ?: 0L
                                    )
                                }
                            }
                        }
                        2 -> {
                            // Products are submitted only when the list is non-null and no item's
                            // "rating" entry equals 0f. A single zero-rated item blocks the whole
                            // submit.
                            val ratingProducts = fragment.productAdapter.ratedItems()
                            if (ratingProducts != null &&
                                ratingProducts.none { (it as p_2).t("rating").a() == 0f }
                            ) {
                                fragment.viewModel.submitItems(fragment.orderId, ratingProducts)
                            } else {
                                // Every product needs a star rating before the step can be submitted
                                val message =
                                    ((fragment.languageWords.pages.rating as HashMap<*, *>)["rate_product_stars"] as String)
                                        .replace(
                                            "(:item)",
                                            (fragment.languageWords.pages.rating as HashMap<*, *>)["products"] as String
                                        )
                                // The toast gets its message and a DANGER type through its
                                // arguments Bundle before it is shown.
                                val toast = CustomToast()
                                toast.arguments = Bundle().apply {
                                    putString("message", message)
                                    putSerializable("type", ActionType.DANGER)
                                }
                                // The toast is shown on the fragment's child fragment manager
                                // under the tag "MessagesDialog".
                                toast.show(fragment.childFragmentManager, "MessagesDialog")
                            }
                        }
                        // The last step deliberately has no click action.
                        3 -> {
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            13 -> {
                ((obj as ActionHandler).callback as DalviLinDetailsClickHandler?)
                    ?.invoke(p as Brand)
            }
            // A rated product with no product or id sends 0 to the callback.
            14 -> (obj as RatingProductHolder).onProductClick?.invoke((p as OrderDetailsRating.RatingProductModel).product?.id ?: 0)
            15 -> (obj as LoyaltyPointView).onActionClick?.invoke(p as LoyaltyProgram.Point)
            16 -> (obj as PrizeView).onPrizeActionClicked?.invoke(p as LoyaltyProgram.PrizeItem)
            17 -> (obj as HowToEarnPointsSheetFragment).run {
                // The location is set on the fragment before the permission request is launched,
                // so it is already in place when the launch happens.
                location = p as LatLng
                permissionLauncher.launch(permissions)
            }
            // With no context nothing opens; a null baseURL is turned into an empty string before
            // openUrl.
            18 -> (obj as ElmerioTextView).context?.let { context ->
                with(p as HostMenuFragment) {
                    appData.let { openUrl(context, it.baseURL.orEmpty()) }
                }
            }

            19 -> (obj as ProductSelectionHolder).run {
                // A collapsed expandable view selects this product, while an expanded one sends
                // null, so tapping an open selection clears it.
                if (binding.expandableView.visibility == View.GONE)
                    onSelect?.invoke(p as BaseProduct)
                else
                    onSelect?.invoke(null)
            }
            20 -> {
                with(obj as AccountFormBinding) {
                    // Checks run in order and stop at the first failure. The email is checked only
                    // when email alerts are enabled, then the phone only when SMS alerts are
                    // enabled. Each failure sends a ShowErrorMessageEvent whose text may be null
                    // when the key is missing.
                    if (!emailField.isValidEmail()
                        && (p as NotifyMeSheetFragment).availabilityNotifyDelegate.value.email == true
                    ) {
                        (p as NotifyMeSheetFragment).dispatchActionToParent(
                            ShowErrorMessageEvent(
                                ApplicationError(
                                    ((p as NotifyMeSheetFragment).languageWords.mobileApp.strings as HashMap<*, *>)
                                        ["incorrect_email"] as String?
                                )))
                    } else if (!phoneField.countryCodePicker.isValidNumber()
                        && (p as NotifyMeSheetFragment).availabilityNotifyDelegate.value.sms == true
                    ) {
                        (p as NotifyMeSheetFragment).dispatchActionToParent(
                            ShowErrorMessageEvent(
                                ApplicationError(
                                    ((p as NotifyMeSheetFragment).languageWords.mobileApp.strings as HashMap<*, *>)
                                        ["incorrect_mobile"] as String?
                                )))
                    } else {
                        // The keyboard is hidden only when both the binding and its input view
                        // exist.
                        phoneField.binding?.inputView?.apply {
                            KeyboardUtils.hideKeyboard(this)
                        }
                        // Phone data is read even when SMS is off; the country code and mobile are
                        // still passed to the request in that case.
                        val authModel = phoneField.getData()
                        (p as NotifyMeSheetFragment).viewModelDelegate.value.run {
                            val smsValue = (p as NotifyMeSheetFragment).smsDelegate.value
                            val countryCode = authModel.countryCode
                            val mobile = authModel.mobile
                            // The email comes from emailField regardless of whether email alerts
                            // are enabled.
                            val email = emailField.getData().email
                            val pagesValue = (p as NotifyMeSheetFragment).pagesDelegate.value
                            // The sms flag and the pages value are read from the fragment's
                            // delegates, and the request is launched against this view model.
                            BaseViewModel.launchRequest(
                                this,
                                repository.requestStockAlert(smsValue, pagesValue, countryCode, mobile, email),
                                a_2(this, 12),
                                null,
                                null,
                                13
                            )
                        }
                    }
                }
            }
            21 -> {
                (obj as StoreAboutOwner).currencyCallback?.invoke(p as Currency)
            }
            22 -> (obj as LanguageAdapter).callback?.invoke(p as SchemaModel.Supported)
            23 -> ((obj as ActionHandler).callback as a_2?)?.invoke(p as StoreAbout)
            // Branches 23 and 24 run the same code.
            24 -> ((obj as ActionHandler).callback as a_2?)?.invoke(p as StoreAbout)
            25 -> {
                with(obj as OrderDetailsFragment) {
                    // The digital title comes from the orders pages map. The invoice URL falls
                    // back to an empty string when urls is null, and the order id is always 0L
                    // here.
                    navigate(
                        R.id.invoicePrincipalFragment,
                        bundle = BundleUtils.createBundle(
                            "arg_title" to (languageWords.pages.orders as HashMap<*, *>)["digital"] as String,
                            "invoiceUrl" to (p as OrderDetails).urls?.digitalContentUrl().orEmpty(),
                            "orderId" to 0L
                        )
                    )
                }
            }
            26 -> (obj as OrderProductHolder).onProductClick?.invoke(p as BaseProduct)
            27 -> (obj as TaxViewHolder).run {
                // Any null link in the settings chain gives an empty certificate string instead of
                // skipping the callback.
                onCertificateClicked?.invoke((p as StoreSettingsReader).settings?.store?.storeSettings?.taxSettings?.certificate.orEmpty())
            }
            // Every code not matched above, including codes above 28 or below 0, falls to the last
            // branch, which needs an OrderStringHolder and a String.
            28 -> (obj as TaxViewHolder).onCertificateViewed?.invoke(p as String)
            else -> (obj as OrderStringHolder).onStringSelected?.invoke(p as String)
        }
    }
}
