/*
 * Bundles seventeen click and result handlers into one function object. The integer kind picks a
 * branch, and each branch casts target, arg and extra to the types it expects before using them.
 * Kinds 0 to 15 each have their own branch, and any other value falls through to the loyalty-point
 * branch. The invoke argument is whatever the callback receives, such as a clicked view, a
 * selected color string, a parsed JSON body or update info. Many branches finish by dismissing a
 * bottom sheet passed in extra, after the work it triggered has been handed off.
 */
package app.payment.sheet

import app.analytics2.InstallStateListener
import app.branches.BranchResultMapper
import app.cart.product.ProductOptionsViewHolder
import app.databinding2.BaseCartTotalBinding
import app.databinding2.StoreHomeBaseBinding
import app.dates.ObjectWrapper
import app.filters.viewholders.BindingViewHolder
import app.filters.viewholders.PickerViewHolder
import app.product.like.ProductCellView
import app.product.like.ProductCellView2
import app.product.options.CheckBoxOptionValue
import app.product.options.CheckboxOptionViewHolder
import app.productdetails2.ProductHeaderController
import app.productscategory.events.ProductsCategoryArgs
import app.util.AppStyleConfig
import app.util.animateViewHeightWithDefaults
import app.util.formatSelectedOptions
import app.util.openUrl
import app.util.shareUrl
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.gson.JsonObject
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.AuthAuthenticator
import com.elmerio.models.BaseProduct
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.views.widgets.ElmerioIcons
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response

/**
 * The roles of the fields depend entirely on kind. A caller that pairs a kind with objects of
 * other types gets a ClassCastException at the first cast in that branch.
 */
class ActionLambda(
    val target: Any?,
    val arg: Any?,
    val extra: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // Ad click: the ad type name selects the destination. A null type, or a name not
                // listed below, skips navigation, but setData at the end still runs.
                val ad1 = argument as AdModel
                val type = ad1.type?.name
                val target = this.target as AppAdsView

                type?.let {
                    // The fragment is cast only once a type name exists, so arg is never read for
                    // ads without a type.
                    val fragment = this.arg as PaymentSheetFragment
                    when (it) {
                        "offers" -> {
                            fragment.navigateToDestination(
                                R.id.productsContainerFragment,
                                ProductsCategoryArgs.createProductsArgs(
                                    categoryID = "offers",
                                    languageWords = fragment.languageWords
                                ), R.id.homeFragment
                            )
                            fragment.dismissAllowingStateLoss()
                        }

                        "product" -> {
                            // A missing ad id becomes 0L, so the product sheet still opens, with
                            // product id 0.
                            val it1 = ad1.type?.id ?: 0L
                            fragment.showProductSheet(BaseProduct(productId = it1), 4)
                            fragment.dismissAllowingStateLoss()
                        }

                        "external_link" -> {
                            // External links open without dismissing the sheet, and a missing url
                            // is passed on as an empty string.
                            target.context.openUrl(ad1.type?.url ?: "")
                        }

                        "page" -> {
                            @Suppress("NAME_SHADOWING") val id = ad1.type?.id.toString()
                            val bundle = bundleOf(
                                "arg_title" to "",
                                "page_id" to id
                            )
                            fragment.navigateToDestination(
                                R.id.pageFragment,
                                bundle,
                                R.id.homeFragment
                            )
                            fragment.dismissAllowingStateLoss()
                        }

                        "category" -> {
                            // The category click is logged before navigating, using the same id
                            // string that later becomes the category argument.
                            target.analyticsEvents.logDisplayCategory(
                                ad1.type?.id.toString(),
                                "القائمة الجانبية"
                            )
                            val id = ad1.type?.id.toString()
                            fragment.navigateToDestination(
                                R.id.productsContainerFragment,
                                ProductsCategoryArgs.createProductsArgs(
                                    categoryID = id,
                                    languageWords = fragment.languageWords
                                ), R.id.homeFragment
                            )
                            fragment.dismissAllowingStateLoss()
                        }
                    }

                }

                // Runs for every ad type, matched or not, and reads the ad from extra rather than
                // from the clicked argument.
                target.setData(this.extra as AdModel)
            }

            1 -> {
                // Color chosen on the product details screen. The selected string and the Long
                // from arg go to the price callback, then the adapter's current product goes to
                // the variant callback. Either callback is skipped when null. The color sheet in
                // extra closes only after both have run.
                val target = this.target as ProductDetailsFragment
                val longs = this.arg as Long?
                val onColorSelected = this.extra as SelectColorBottomSheetFragment
                val argument = argument as String

                target.adapter
                        .apply {
                            priceCallback?.invoke(argument, longs)
                            variantSelectCallback?.invoke(product)
                        }
                onColorSelected.dismissAllowingStateLoss()
            }

            2 -> {
                // Token refresh result: both tokens are stored, then the response's original
                // request is rebuilt with the new bearer token and written into the shared
                // ObjectRef, so the holder of that same ref can pick it up.
                val target = this.target as Response
                @Suppress("UNCHECKED_CAST")
                val obj = this.extra as Ref.ObjectRef<Request>
                val authenticator = this.arg as AuthAuthenticator
                val parsed = argument as JsonObject

                // Gson's get returns null for a missing key, so asString then fails; both token
                // fields must be present in the body.
                val string1: String = parsed.get("token").asString
                val string2: String = parsed.get("refresh_token").asString

                // runBlocking holds this thread until the tokens are saved, so they are persisted
                // before the rebuilt request exists.
                runBlocking { authenticator.saveTokens(string1, string2) }
                val request: Request =
                    (target.request.newBuilder().header("Authorization", "Bearer $string1")
                        .apply {
                            // Custom headers are added only when the map is non-empty, and entries
                            // with empty values are skipped. OkHttp's header() replaces an
                            // existing value with the same name rather than adding a second one.
                            authenticator.settingsManager.customHeaders()
                                .takeIf { map -> !map.isEmpty() }
                                ?.forEach { (name, argument) ->
                                    if (argument.isNotEmpty()) header(name, argument)
                                }
                        }
                        .apply {
                            val campaign = AppStyleConfig.secondaryFont
                            val source = AppStyleConfig.primaryFont
                            // The campaign and source headers are sent only as a pair; if either
                            // value is null, neither is added.
                            if (campaign != null && source != null) {
                                header("s-utm-campaign", campaign)
                                header("s-utm-source", source)
                            }
                        })
                        .build()

                obj.element = request
            }

            3 -> {
                // Share button on a BindingViewHolder. The share event is logged on every click,
                // through a listener that may be null, but sharing happens only when the product
                // has a url. The share label comes from the products page words and may be absent.
                val target = this.target as BindingViewHolder
                val product = this.arg as BaseProduct
                val languageWords = this.extra as LanguageWords
                argument as View

                val analyticsEvent2 = "share_product"
                target.listener?.logFirebaseEvent(analyticsEvent2)
                product.url?.let { url ->
                    target.binding.root.context.shareUrl(
                        url,
                        languageWords.pages.products["share"]
                    )
                }
            }

            4 -> {
                // Same share flow as kind 3, but for a PickerViewHolder, whose event logger is its
                // colorSet.
                val target = this.target as PickerViewHolder
                val product1 = this.arg as BaseProduct
                val languageWords = this.extra as LanguageWords
                argument as View

                val analyticsEvent2 = "share_product"
                target.colorSet?.logFirebaseEvent(analyticsEvent2)
                product1.url?.let {
                    target.binding.root.context.shareUrl(
                        it,
                        languageWords.pages.products["share"]
                    )
                }
            }

            5 -> {
                // App update check: reads task.result rather than the argument, and takes the
                // Activity from the wrapped target.
                val target = this.target as ObjectWrapper
                val appUpdateManager = this.arg as AppUpdateManager
                @Suppress("UNCHECKED_CAST")
                val task = this.extra as Task<AppUpdateInfo>
                argument as AppUpdateInfo
                // Update type 1 is an immediate update, 0 a flexible one
                if (task.result.updateAvailability() == 3
                    && task.result.isUpdateTypeAllowed(1)
                ) {
                    // Inside this block, availability is already 3 and type 1 is allowed, so
                    // neither guard here ends the call. The immediate update starts, and the
                    // method returns before the flexible path.
                    if (task.result.updateAvailability() != 2
                        && task.result.updateAvailability() != 3
                    ) return
                    if (task.result.isUpdateTypeAllowed(1)) {
                        startUpdate(
                            task.result,
                            1,
                            target.target as Activity
                        )
                    }
                    return
                }
                // Reached only when the immediate path did not apply. For example, availability 2
                // with both types allowed skips the first block, which needs 3, and starts a
                // flexible update. Availability 3 with only type 0 allowed also lands here.
                if (task.result.updateAvailability() == 2
                    || task.result.updateAvailability() == 3
                ) {
                    if (task.result.isUpdateTypeAllowed(0)) {
                        val registeredInstallStateListener =
                            InstallStateListener(appUpdateManager)
                        // The listener is stored in InstallListenerHolder before registration,
                        // replacing whatever was held there.
                        InstallListenerHolder.listener = registeredInstallStateListener
                        appUpdateManager.registerListener(registeredInstallStateListener)
                        startUpdate(
                            task.result,
                            0,
                            target.target as Activity
                        )
                    }
                }
            }

            6 -> {
                argument as View
                // Notify-me on a product option: the product id defaults to 0L when null and is
                // passed along with the availability details from extra.
                val product2 = this.target as ProductOptionsViewHolder
                product2.optionMedia?.invoke(
                    (this.arg as BaseProduct).productId ?: 0L,
                    (this.extra as BaseProduct.AvailabilityNotify)
                )
            }

            7 -> {
                argument as View
                // Add to cart on a ProductCellView. Tracking is sent first, with the currency
                // value current at click time. Then the cart callback, if set, gets the product id
                // and type.
                val target = this.target as ProductCellView
                val product = this.extra as ElmerioIcons
                val product1 = this.arg as BaseProduct
                target.apply {
                    analyticsEvents.trackAddToCart(
                        product.context,
                        product1,
                        currencyDataStore.currencyFlow.value
                    )
                    (argOnAddToCartClick)?.invoke(product1.id, product1.type)
                }
            }

            8 -> {
                argument as View
                // Notify-me on a ProductCellView. arg and extra are qualified with
                // this@ActionLambda so they are read from this object and not from the apply
                // receiver.
                val target = this.target as ProductCellView
                target.apply {
                    argOnNotifyMeClick?.invoke(
                        (this@ActionLambda.arg as BaseProduct).id,
                        this@ActionLambda.extra as BaseProduct.AvailabilityNotify
                    )
                }
            }

            9 -> {
                argument as View
                // Kinds 9 and 10 repeat kinds 7 and 8 for ProductCellView2.
                val target = this.target as ProductCellView2
                val product = this.extra as ElmerioIcons
                val product1 = this.arg as BaseProduct
                target.apply {
                    analyticsEvents.trackAddToCart(
                        product.context,
                        product1,
                        currencyDataStore.currencyFlow.value
                    )
                    (argOnAddToCartClick)?.invoke(product1.id, product1.type)
                }

            }

            10 -> {
                argument as View
                val target = this.target as ProductCellView2
                target.argOnNotifyMeClick?.invoke(
                    (this.arg as BaseProduct).id,
                    this.extra as BaseProduct.AvailabilityNotify
                )
            }

            11 -> {
                argument as View
                // Share from the product header: the event is logged before the url check, and the
                // StoreHomeBaseBinding in extra is cast only when a url exists.
                val target = this.target as ProductHeaderController

                val analyticsEvent2 = "share_product"
                target.analyticsEvents.logFirebaseEvent(analyticsEvent2)
                (this.arg as BaseProduct).url?.let { url ->
                    val binding = this.extra as StoreHomeBaseBinding
                    binding.root.context.shareUrl(url, target.languageWords.getValue("share") as String)
                }
            }

            12 -> {
                val argument = argument as String
                // Color picked in the option sheet. binding!! throws if the fragment's binding has
                // been cleared, so this must run while its view exists. The sheet in extra closes
                // afterwards.
                val target = this.target as ProductOptionSheetFragment

                val r41 = target.binding!! as BaseCartTotalBinding
                r41.optionsView.selectColor(this.arg as Long?, argument)
                (this.extra as SelectColorBottomSheetFragment).dismissAllowingStateLoss()
            }

            13 -> {
                // Checkbox sheet result: each incoming value whose option id matches a held value
                // sets that value's isSelected. Ids not held are ignored, and a null checked
                // counts as false. With duplicate ids, the last entry wins.
                val argument = argument as ArrayList<*>
                val target = this.target as CheckboxOptionViewHolder

                for (element in argument) {
                    val checkBoxOptionValue = element as CheckBoxOptionValue
                    target.values.find { it.id == checkBoxOptionValue.optionValue.id }
                        .also {
                            it?.isSelected = checkBoxOptionValue.checked == true
                        }
                }
                // The callback is told only after the held values are updated. The summary text is
                // then rebuilt from the values left selected.
                target.onCheckedChanged?.invoke(argument)
                val desc = this.arg as LanguageWords
                target.binding.selectedValuesText.text = target.values
                    .filter { it.isSelected }
                    .formatSelectedOptions(desc)
                (this.extra as SelectOptionBottomSheetFragment).dismissAllowingStateLoss()
            }

            14 -> {
                argument as View
                // Ad close: click tracking runs in a coroutine on the view's scope and is not
                // awaited, so onAdClosed and the collapse animation run at once. A null container
                // in arg throws at the !!.
                val target = this.target as AppAdsView
                val model = this.extra as AdModel

                target.launch {
                    target.trackAdClick(model)
                }

                target.onAdClosed?.invoke()

                val androidxAppcompatWidgetLinearLayoutCompat =
                    this.arg as LinearLayoutCompat?
                animateViewHeightWithDefaults(androidxAppcompatWidgetLinearLayoutCompat!!, 3)
            }

            15 -> {
                // Branch sheet result: true stores the branch as currentBranch and requests
                // location permissions, while false removes the branch through a new view model.
                val booleanValue = argument as Boolean
                val editOrRemoverBranchBottomSheetFragment =
                    this.extra as EditOrRemoverBranchBottomSheetFragment
                val target = this.target as BranchesFragment
                val branch = this.arg as Branch
                if (booleanValue) {
                    target.also {
                        it.currentBranch = branch
                        it.permissionLauncher.launch(target.locationPermissions)
                    }
                    editOrRemoverBranchBottomSheetFragment.dismissAllowingStateLoss()
                } else {
                    // With a null id, nothing is removed and the sheet stays open. Otherwise, the
                    // id is converted with toLong and onBranchRemoved is handed to launchRequest
                    // as its callback.
                    branch.id?.let {
                        val viewModel = target.createViewModel()
                        viewModel.launchRequest(
                            BranchResultMapper(
                                viewModel.branchesRepository.removeBranch(it.toLong()),
                                1
                            ),
                            { viewModel.onBranchRemoved() }
                        )
                        editOrRemoverBranchBottomSheetFragment.dismissAllowingStateLoss()
                    }
                }
            }

            else -> {
                // Loyalty point chosen in the how-to-earn sheet. The adapter listener receives the
                // point held in arg, not the invoke argument. The sheet closes with dismiss,
                // which, unlike the other branches, does not allow state loss.
                argument as LoyaltyProgram.Point
                val target = this.target as LoyaltyProgramFragment

                target.also {
                    it.adapter.clickListener?.invoke(this.arg as LoyaltyProgram.Point)
                }
                (this.extra as HowToEarnPointsSheetFragment).dismiss()
            }
        }
    }
}
