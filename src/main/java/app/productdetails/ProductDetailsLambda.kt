/*
 * Turns product details screen events into actions, with one class serving many callbacks: the
 * variant fixed at construction picks which branch of invoke runs on its single untyped argument.
 * Each branch casts that argument to the type it expects. It then does one of three things: shows
 * a bottom sheet through the fragment's child fragment manager, navigates, or launches a coroutine
 * on the fragment's lifecycle scope. Otherwise it changes state held by the fragment, such as the
 * product, the adapter or the current custom view sheet. Every branch returns Unit, so callers
 * cannot use the result.
 */
package app.productdetails

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapters.ProductDetailsAdapter
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import app.ralbeza.OpenNotifyMeSheet
import app.productscategory.events.ProductsCategoryArgs
import app.util.AppStyleConfig
import app.util.createImagePickerIntent
import app.util.isMenuTheme
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.CustomViewFromWebViewSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.Tag
import com.elmerio.models.appArchitecture.ComponentsStyle

/**
 * Callback used by the product details screen; [variant] selects which action this instance performs.
 */
class ProductDetailsLambda(
    private val fragment: ProductDetailsFragment,
    private val variant: Int
) : Function1<Any?, Any?> {

    /**
     * The adapter argument is not stored, and this constructor always produces variant 5, the
     * custom view sheet handler.
     */
    constructor(adapter: ProductDetailsAdapter, fragment: ProductDetailsFragment) : this(fragment, 5)

    /**
     * A p0 of the wrong type, or null where the cast is non-null, throws ClassCastException or
     * NullPointerException before the branch does anything.
     */
    override fun invoke(p0: Any?): Any? {
        return when (variant) {
            0 -> {
                // The image id is stored on the fragment before the picker intent is launched; a
                // null p0 fails the cast, so nothing is launched.
                fragment.selectedImageId = p0 as Long
                val intent = createImagePickerIntent()
                fragment.loginResultLauncher.launch(intent)
                Unit
            }

            1 -> {
                // A null list shows nothing; otherwise the group sheet opens with "is_from_cart"
                // set to false.
                val list = p0 as ArrayList<*>?
                if (list != null) {
                    val sheet = ProductGroupSheetFragment()
                    sheet.arguments = bundleOf("consisted_products" to list, "is_from_cart" to false)
                    sheet.show(fragment.childFragmentManager, "ProductGroupSheetFragment")
                }
                Unit
            }

            2 -> {
                val id = p0 as Long?
                val adapter = fragment.adapter
                // The selection listener runs before the refresh listener, which receives the
                // adapter's current items; a null id is passed through unchanged.
                adapter.selectionListener?.invoke(id)
                adapter.refreshListener?.invoke(adapter.currentItems)
                Unit
            }

            3 -> {
                // The cast is non-null here, unlike variant 1, so a null scope list throws instead
                // of being skipped.
                val list = p0 as ArrayList<*>
                val sheet = BranchesSheetFragment()
                sheet.arguments = bundleOf(
                    "cancelable" to true,
                    "scopes" to list,
                    "edit_mode" to true,
                    "read_only" to true
                )
                sheet.show(fragment.childFragmentManager, "BranchesSheetFragment")
                Unit
            }

            4 -> {
                val brand = p0 as Brand
                val bundle = bundleOf(
                    "brand" to brand,
                    "arg_title" to (brand.name ?: "")
                )
                BaseFragment.navigateWithDefaults(fragment, R.id.branchFragment, bundle, null, 4)
                Unit
            }

            5 -> {
                val view = p0 as View?
                if (view != null) {
                    val sheet = fragment.customViewSheet
                    // At most one custom view sheet is held: an existing one is dismissed and
                    // replaced before the new one is shown. dismissAllowingStateLoss also works
                    // after the fragment's state has been saved.
                    if (sheet == null) {
                        fragment.customViewSheet = CustomViewFromWebViewSheetFragment(view)
                    } else {
                        sheet.dismissAllowingStateLoss()
                        fragment.customViewSheet = null
                        fragment.customViewSheet = CustomViewFromWebViewSheetFragment(view)
                    }

                    fragment.customViewSheet?.show(fragment.childFragmentManager, "CustomViewFromWebViewSheetFragment")
                } else {
                    // A null view only dismisses the current sheet and leaves the fragment's
                    // reference to it set.
                    fragment.customViewSheet?.dismissAllowingStateLoss()
                }
                Unit
            }

            6 -> {
                // The quantity is stored as given; no range check is made here.
                fragment.product.selectedProductQuantity = p0 as Int
                Unit
            }

            7 -> {
                val fieldId = p0 as String
                val sheet = CustomFieldsSheetFragment()
                // The field is null when customFields is null or no id matches, and the sheet then
                // receives a null "custom_field".
                val field = fragment.product.customFields?.firstOrNull { it.id == fieldId }
                sheet.arguments = bundleOf("custom_field" to field)
                sheet.show(fragment.childFragmentManager, "CustomFieldsSheetFragment")
                Unit
            }

            // Variants 8 and 13 share this branch and open the product scope screen for the tag,
            // whose name is passed in two argument positions.
            8, 13 -> {
                val tag = p0 as Tag
                val name = tag.name
                val id = tag.id
                val words = fragment.languageWords
                BaseFragment.navigateWithDefaults(
                    fragment,
                    R.id.productScopeFragment,
                    ProductsCategoryArgs.createProductsArgs(name, null, null, id, tag.name, words, null, false, null, null, 7966),
                    null,
                    4
                )
                Unit
            }

            9 -> {
                val text = p0 as String
                val model = fragment.createViewModel()
                val productId = fragment.product.id
                // The comment request is built from the current product id and the typed text, and
                // its result goes to the view model callback with variant 7.
                BaseViewModel.launchRequest(
                    model,
                    model.repository.postComment(productId, text),
                    ProductDetailsModelLambda(model, 7),
                    null,
                    null,
                    13
                )
                Unit
            }

            10 -> {
                // The cast Long id is handed to a coroutine on the fragment's lifecycle scope, so
                // that coroutine is cancelled when the lifecycle ends.
                fragment.lifecycleScope.launch(block = ProductIdCoroutine(fragment, p0 as Long))
                Unit
            }

            11 -> {
                val availabilityNotify = fragment.product.features?.availabilityNotify
                // Nothing happens when the product has no availability-notify feature. The second
                // argument is true for the digital cards product details style or for the menu
                // theme.
                if (availabilityNotify != null) {
                    val productId = fragment.product.id
                    fragment.dispatchActionToParent(
                        OpenNotifyMeSheet(productId, 0L, availabilityNotify),
                        AppStyleConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards || isMenuTheme()
                    )
                }
                Unit
            }

            12 -> {
                val urls = p0 as ArrayList<*>
                val images = ArrayList<BaseProduct.Image>()

                // Each URL must be a String, or the loop throws partway through; the images keep
                // the order of the list.
                for (url in urls) {
                    images.add(BaseProduct.Image(url as String))
                }

                val sheet = ImageSliderZoomSheetFragment()
                // The zoom sheet always opens on the first image, without auto scroll.
                sheet.arguments = bundleOf("position" to 0, "auto_scroll" to false)
                sheet.show(fragment.childFragmentManager, "ImageSliderZoomActivity")

                val model = fragment.createViewModel()
                // The image list is posted to the view model after the sheet's show call.
                model.images.value = images
                Unit
            }

            14 -> {
                fragment.lifecycleScope.launch(block = ButtonClickCoroutine(fragment))
                Unit
            }

            15 -> {
                fragment.onActionButtonClick()
                Unit
            }

            16 -> {
                val comment = p0 as Comment
                fragment.lifecycleScope.launch(block = CommentCoroutine(fragment, comment))
                Unit
            }

            17 -> {
                fragment.lifecycleScope.launch(block = QuickCheckoutCoroutine(fragment))
                Unit
            }

            18 -> {
                val product = p0 as BaseProduct
                BaseFragment.openProductSheet(fragment, product, 6)
                Unit
            }

            19 -> {
                val position = p0 as Int
                val productId = fragment.productId
                // The share callback gets the tapped position together with the fragment's product
                // id, not an id taken from p0.
                fragment.adapter.shareCallback?.invoke(position, productId)
                Unit
            }

            else -> {
                // Every variant not matched above, 20 or any other, is handled as removing a
                // comment by its Long id.
                val commentId = p0 as Long
                // Drop the deleted comment locally, then refresh the list shown by the adapter
                fragment.product.comments?.removeIf(PredicateAdapter(CommentIdMatcher(commentId, 0), 0))
                // If the product has no comment list, the adapter receives a new empty list.
                val comments = fragment.product.comments ?: ArrayList()
                fragment.adapter.updateComments(comments)
                Unit
            }
        }
    }
}
