/*
 * Turns one function object into many different UI actions. Each instance fixes an integer case
 * number, a receiver and a payload at construction, and invoke casts them to the types that case
 * expects before acting. The call argument carries the per-event value, such as a clicked ad, a
 * tag, a sort option, a cart or a server response. Receiver and payload hold the screens, view
 * holders or models captured when the callback was built. Cases forward to listeners, open bottom
 * sheets, log analytics events or animate a category row, and a number paired with the wrong
 * objects fails with a ClassCastException only when invoked.
 */
package app.blog.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.adapters.ItemListAdapter
import app.adapters.ProductDetailsAdapter
import app.analytics2.AnalyticsTracker
import app.brand.adapters.ListSectionViewHolder
import app.brand.adapters.OrderSuccessViewHolder
import app.brand.adapters.ProductCarouselViewHolder
import brands.BrandsUiCallback
import app.bundle.bundleOf
import app.callbacks2.CallbackHandler
import app.cart.CartItemsLoaded
import app.cart.viewholders.SectionHeaderViewHolder
import app.databinding.CouponView
import app.databinding.DigitalProductDetailsBinding
import app.databinding.ImageSliderZoomBinding
import app.databinding.NoteBinding
import app.databinding.SendCommentBinding
import app.filters.viewholders.PickerViewHolder
import app.gifting.GiftingImageSelected
import app.ralbeza.NavigateFromDeepLinking
import app.keyboard.RalbeZaKeyboard
import app.models.GetVerificationCodeSuccess
import app.payment.sheet.ActionCallback
import app.product.details.OptionsViewHolder
import app.product.details.ProductDetailHolder
import app.product.details.ProductDetailsViewHolder
import app.productdetails.BranchesSheetLauncher
import app.productdetails.SheetActionLambda
import app.productitem.ProductItemView
import app.products.ProductsAdapter
import app.productscategory.events.ProductsCategoryArgs
import app.scanner.QrScannerHandler
import app.ui.listeners.AttachmentViewHolder
import app.util.SettingsManager
import app.util.findActivity
import app.util.getThemeColor
import app.util.openUrl
import com.google.gson.JsonObject
import com.elmerio.R
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.AuthModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.BlogArticle
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.DeepLinking
import com.elmerio.models.GenerateCart
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.Tag
import com.elmerio.views.SendCommentCell
import com.elmerio.views.widgets.ElmerioIcons
import kotlinx.coroutines.launch
import ui.categories.CollapseAnimation
import ui.categories.ExpandAnimation
import ui.categories.StoreCategoryViewHolder

/**
 * Shared callback that runs the action selected by [type] with the captured [receiver] and [payload].
 */
class UiActionDispatcher(val type: Int, val receiver: Any?, val payload: Any?) : (Any?) -> Unit {

    /**
     * Every branch casts with as, so the caller must pair each number with the receiver, payload
     * and argument types that branch expects. Any number outside 0 to 28 falls through to the
     * store category toggle in the else branch.
     */
    override operator fun invoke(arg: Any?) {
        when (type) {
            0 -> (receiver as BlogArticleAdapter).onItemClick?.invoke(payload as BlogArticle)
            1 -> {
                // arg is cast to Boolean before the login check, so callers must pass one even
                // though only the logged-out branch uses it.
                val isFromProductDetails = arg as Boolean
                val fragment = receiver as ProductDetailsFragment
                // Logged-in users get the digital details sheet wired to the adapter in payload;
                // otherwise the more-details sheet opens with the isFromProductDetails flag.
                if (fragment.isLoggedIn()) {
                    val instance = DigitalProductDetailsSheetFragment()
                    instance.arguments = bundleOf("arg_product_details" to fragment.argProductsDetails)
                    // The sheet's three callbacks are built from other classes with the selector
                    // numbers 0, 1 and 3; their behavior is defined in those classes.
                    instance.productDetailsListener = BranchesSheetLauncher(instance, 0)
                    val sheet = payload as ProductDetailsAdapter
                    instance.sheetCallback = SheetActionLambda(sheet, 1)
                    instance.adapterListener = ActionCallback(sheet, 3)
                    // Shown on the child fragment manager, so the sheet is tied to the product
                    // details fragment rather than the activity.
                    instance.show(fragment.childFragmentManager, "DigitalProductDetailsSheetFragment")
                } else {
                    val instance2 = MoreProductDetailsSheetFragment()
                    instance2.arguments = bundleOf(
                        "arg_product_details" to fragment.argProductsDetails,
                        "arg_is_from_product_de" to isFromProductDetails
                    )
                    instance2.show(fragment.childFragmentManager, "MoreProductDetailsSheetFragment")
                }
            }
            2 -> {
                // An ad whose type has no name does nothing, and a name that matches none of the
                // branches below is ignored as well.
                val adModel = arg as AdModel
                val name = adModel.type?.name
                if (name != null) {
                    val view = receiver as AppAdsView
                    val fragment = payload as ProductDetailsFragment
                    when (name) {
                        "page" -> {
                            // Page ads pass an empty title and the ad type id as text; a null id
                            // becomes the text "null" through toString.
                            val bundle = Bundle().also { it.putString("arg_title", ""); it.putString("page_id", adModel.type?.id.toString()) }
                            fragment.navigate(R.id.action_global_staticContentFragment_compose, bundle, R.id.mainNavigationContainer)
                        }
                        "product" -> {
                            val product3 = fragment.argProductsDetails
                            // Copies the current product details and changes only the id, so the
                            // sheet opens for the advertised product; a missing id becomes 0.
                            fragment.openProductSheet(product3.copy(id = adModel.type?.id ?: 0L))
                        }
                        "category" -> {
                            // Logs the category id with a fixed label before navigating to the
                            // category products screen.
                            view.analyticsEvents.logCategory(adModel.type?.id.toString(), "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u062c\u0627\u0646\u0628\u064a\u0629")
                            fragment.navigate(R.id.action_global_productsCategoryFragment, ProductsCategoryArgs.createProductsArgs(categoryId = adModel.type?.id.toString(), languageWords = fragment.languageWords), R.id.mainNavigationContainer)
                        }
                        "offers" -> {
                            // Offers use the literal category id "offers" instead of an id from
                            // the ad.
                            fragment.navigate(R.id.action_global_productsCategoryFragment, ProductsCategoryArgs.createProductsArgs(categoryId = "offers", languageWords = fragment.languageWords), R.id.mainNavigationContainer)
                        }
                        "external_link" -> openUrl(view.context, adModel.type?.url ?: "")
                    }
                }
            }
            // Calls the similar products listener with true, then dismisses the quick order sheet;
            // dismissAllowingStateLoss lets this run after the state has been saved.
            3 -> {
                (receiver as ProductDetailsFragment).detailsAdapter.similarProductsAdapter?.invoke(true)
                (payload as QuickOrderSheetFragment).dismissAllowingStateLoss()
            }
            // Cases 4 to 6 forward the captured product to a click listener; a null listener makes
            // the call a no-op.
            4 -> (receiver as ProductsAdapter).itemClickListener?.invoke(payload as BaseProduct)
            5 -> (receiver as ItemListAdapter).itemClickListener?.invoke(payload as BaseProduct)
            6 -> (receiver as ProductItemView).productDetailsListener?.invoke(payload as BaseProduct)
            7 -> {
                // The tracker may be null, which skips logging, but the header listener still
                // receives the tag.
                val tag = arg as Tag
                (receiver as AnalyticsTracker?)?.logCategory(tag.id.toString(), "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
                (payload as ListSectionViewHolder).headerListener?.invoke(tag)
            }
            8 -> (receiver as ProductCarouselViewHolder).saleListener?.invoke(payload as ArrayList<*>)
            9 -> {
                // Returns early when there is no settings manager or no settings. The listener
                // fires only when every link down to the quick checkout settings is non-null.
                val setting = (receiver as SettingsManager?)?.settings ?: return
                setting.store?.storeSettings?.quickCheckoutSettings?.let { (payload as OrderSuccessViewHolder).listener?.invoke(it) }
            }
            // Cases 10 to 12 differ only in which view holder supplies the context; arg is the
            // installment name and payload the product.
            10 -> showInstallmentsSheet((receiver as ProductDetailsViewHolder).binding.root.context, arg as String, payload as BaseProduct)
            11 -> showInstallmentsSheet((receiver as OptionsViewHolder).binding.root.context, arg as String, payload as BaseProduct)
            12 -> showInstallmentsSheet((receiver as ProductDetailHolder).binding.root.context, arg as String, payload as BaseProduct)
            // Wraps the auth model as a verification code success result for the login view model.
            13 -> (receiver as LoginViewModel).onAuthResult(GetVerificationCodeSuccess(payload as AuthModel))
            // Products without a brand skip the header listener.
            14 -> (receiver as BaseProduct).brand?.let { (payload as PickerViewHolder).headerListener?.invoke(it) }
            15 -> {
                // Builds the event name from the option id, so id 3 gives "sort_by_3". The event
                // is sent with a fixed source label, and the option is then passed to the payload
                // function.
                val option = arg as ProductsCategory.SortOption
                val id = option.id.toString()
                val tracker = receiver as AnalyticsTracker
                val bundle = Bundle()
                bundle.putString("source", "منتجات التصنيف")
                tracker.firebaseAnalytics.a(bundle, "sort_by_$id")
                (payload as Function1<ProductsCategory.SortOption?, Unit>).invoke(option)
            }
            // Applies the chosen filter through the receiver function before dismissing the
            // filters sheet, so the filter is delivered even though the sheet closes.
            16 -> {
                (receiver as Function1<BaseModel.Filter?, Unit>).invoke(arg as BaseModel.Filter)
                (payload as FiltersBottomSheetFragment).dismissAllowingStateLoss()
            }
            17 -> {
                // Opens the more-details sheet for the digital sheet's product, with the
                // from-product-details flag always false.
                val dv = MoreProductDetailsSheetFragment()
                dv.arguments = bundleOf(
                    "arg_product_details" to (receiver as DigitalProductDetailsSheetFragment).product,
                    "arg_is_from_product_de" to false
                )
                // The fragment manager comes from the activity reached through the binding's
                // context. If that activity is not a MainActivity, nothing is shown.
                val fm = ((payload as DigitalProductDetailsBinding).container.context.findActivity() as? MainActivity)?.supportFragmentManager ?: return
                dv.show(fm, "MoreProductDetailsSheetFragment")
            }
            // Cases 18 and 19 do the same thing. The handler's listener, cast to the brands
            // callback, receives the brand, and a null listener skips the call.
            18 -> ((receiver as CallbackHandler).listener as BrandsUiCallback?)?.invoke(payload as Brand)
            19 -> ((receiver as CallbackHandler).listener as BrandsUiCallback?)?.invoke(payload as Brand)
            // Closes the scanner first, or skips that step if it is null, then hands the scanned
            // string to the payload callback.
            20 -> {
                (receiver as QrScannerHandler?)?.close()
                (payload as Function1<String?, Unit>).invoke(arg as String)
            }
            21 -> {
                // Reports the cart from arg to the cart fragment with a true flag, then dismisses
                // the options sheet.
                val cartModel = arg as CartModel
                (receiver as CartFragment).onCartItemsLoaded(CartItemsLoaded(cartModel, true))
                (payload as ProductOptionSheetFragment).dismissAllowingStateLoss()
            }
            // Hides the icon and resets the gifting sheet. It clears selectedCity, disables the
            // attachment holder and sends an image-selected action carrying null.
            22 -> {
                (receiver as ElmerioIcons).visibility = View.GONE
                (payload as GiftingSystemSheetFragment).apply { selectedCity = ""; (imageAdapter.listener as AttachmentViewHolder?)?.setEnabled(false); onActionReceived(GiftingImageSelected(null)) }
            }
            23 -> {
                val binding = receiver as SendCommentBinding
                // Blank input is ignored. Otherwise the keyboard is hidden, the text is sent, and
                // the field is cleared only after the callback has read it.
                if (binding.commentInput.text.toString().isNotEmpty()) {
                    val cell = payload as SendCommentCell
                    RalbeZaKeyboard.hide(cell.binding.commentEdit)
                    val edit = binding.commentInput
                    cell.argOnSendFeedbackClicked?.invoke(edit.text.toString())
                    edit.text?.clear()
                }
            }
            24 -> {
                val response = arg as ResponseModel
                // The response data must be a JSON object with an id, or the deep link is not
                // opened. The id is written into the captured DeepLinking object, changing it in
                // place, before navigating.
                val id = (response.data as JsonObject?)?.get("id") ?: return
                val data = receiver as DeepLinking
                data.id = id.asLong
                (payload as RalbeZaViewModel).openDeepLink(NavigateFromDeepLinking(data))
            }
            25 -> {
                // Assigns the generated cart to the id from arg inside viewModelScope, so the work
                // is cancelled along with the view model.
                val id = arg as Long
                val model = receiver as RalbeZaViewModel
                val generateCart = payload as GenerateCart
                model.viewModelScope.launch { model.assignGeneratedCart(generateCart, id) }
            }
            26 -> {
                val coupon = receiver as CouponView
                // Trimmed text decides the branch. For example, "  ab " sends "ab" to sectionStyle
                // and hides the keyboard, while input of only spaces calls iconStyle.
                if (coupon.etCouponEntry.text.toString().trim().isNotEmpty()) {
                    (payload as SectionHeaderViewHolder).sectionStyle?.invoke(coupon.etCouponEntry.text.toString().trim())
                    RalbeZaKeyboard.hide(coupon.etCouponEntry)
                } else {
                    (payload as SectionHeaderViewHolder).iconStyle?.invoke()
                }
            }
            27 -> {
                // The main and thumbnail adapters both have their contents replaced by the same
                // image list, and the main adapter also receives the fragment lifecycle.
                val images = arg as ArrayList<*>
                with(receiver as ImageSliderZoomSheetFragment) {
                    val lifecycle = getLifecycle()
                    imagesAdapter.lifecycle = lifecycle
                    imagesAdapter.images.clear()
                    imagesAdapter.images.addAll(images)
                    imagesAdapter.notifyDataSetChanged()
                    thumbnailsAdapter.images.clear()
                    thumbnailsAdapter.images.addAll(images)
                    thumbnailsAdapter.notifyDataSetChanged()
                    (payload as ImageSliderZoomBinding).indicator.updateIndicator(payload.recycler, images.size, autoScroll.value as Boolean)
                    // The thumbnailsLazy value is passed on only when it is below the image count;
                    // with 4 images, a value of 4 or more skips the call.
                    if ((thumbnailsLazy.value as Int) < images.size) {
                        payload.recycler.o0(thumbnailsLazy.value as Int)
                    }
                }
            }
            28 -> {
                // Passes orderId, the note text, noteType and noteId to onSave, then dismisses the
                // sheet; dismiss runs even when onSave is null.
                with(receiver as WriteNoteSheetFragment) {
                    onSave?.invoke(orderId, (payload as NoteBinding).input.text.toString(), noteType, noteId)
                    dismiss()
                }
            }
            else -> {
                // Any other number treats receiver as a store category and payload as the view
                // holder for its row.
                val storeCategory = receiver as StoreCategory
                val storeCategoryViewHolder2 = payload as StoreCategoryViewHolder
                val items = storeCategory.items
                // Categories with subitems toggle open or closed. Categories without them report a
                // click and recolor the row background.
                if (items != null && items.isNotEmpty()) {
                    // The icon text is swapped and isOpen is flipped before the animation starts,
                    // so the state already shows the target position.
                    if (storeCategory.isOpen) {
                        storeCategoryViewHolder2.binding.icon.text = "\uea4e"
                        storeCategory.isOpen = !storeCategory.isOpen
                        val rvSubCategory = storeCategoryViewHolder2.binding.rvSubCategory
                        val measuredHeight = rvSubCategory.measuredHeight
                        val animation = CollapseAnimation(rvSubCategory, storeCategoryViewHolder2, measuredHeight)
                        // Duration equals the height in density-independent pixels, used as
                        // milliseconds: a 300 px list at density 2 collapses in 150 ms.
                        animation.duration = (measuredHeight / rvSubCategory.context.resources.displayMetrics.density).toLong()
                        rvSubCategory.startAnimation(animation)
                    } else {
                        storeCategoryViewHolder2.binding.icon.text = "\uea78"
                        storeCategory.isOpen = !storeCategory.isOpen
                        val rvSubCategory = storeCategoryViewHolder2.binding.rvSubCategory
                        val parent = rvSubCategory.parent as View
                        // Measured at the parent's exact width with unbounded height, which gives
                        // the full expanded height while the list is still hidden.
                        rvSubCategory.measure(
                            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val measuredHeight = rvSubCategory.measuredHeight
                        // The list starts visible at height 1 and then animates toward the
                        // measured height.
                        rvSubCategory.layoutParams.height = 1
                        rvSubCategory.visibility = View.VISIBLE
                        storeCategoryViewHolder2.binding.divider.visibility = View.VISIBLE
                        val animation = ExpandAnimation(rvSubCategory, measuredHeight)
                        // Uses the same timing rule as collapse, so a list of a given height takes
                        // equal time to open and to close.
                        animation.duration = (measuredHeight / rvSubCategory.context.resources.displayMetrics.density).toLong()
                        rvSubCategory.startAnimation(animation)
                    }
                } else {
                    storeCategoryViewHolder2.onCategoryClick?.invoke(storeCategory)
                    val root = storeCategoryViewHolder2.binding.root
                    // The background color is set after the click listener has been notified.
                    root.setBackgroundColor(root.getThemeColor(2131100976))
                }
            }
        }
    }

    /**
     * Opens the installments sheet with the installment name and the product id. Nothing is shown
     * if the context does not lead to a MainActivity.
     */
    private fun showInstallmentsSheet(context: Context, installmentName: String, product: BaseProduct) {
        val fm = (context.findActivity() as? MainActivity)?.supportFragmentManager ?: return
        InstallmentsBottomSheetFragment().apply { arguments = bundleOf("installment_name" to installmentName, "product_id" to product.id) }.show(fm, "InstallmentsBottomSheetFragment")
    }
}
