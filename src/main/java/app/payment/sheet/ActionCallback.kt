/*
 * Routes one-argument callbacks to small UI and view-model actions, choosing the action by the
 * integer kind given at construction. Each branch casts the stored target and the incoming
 * argument to the types that kind expects, then calls into that target: refreshing list state,
 * forwarding clicks, sending view-model actions or updating views. Kinds 13 and 14 return a
 * Boolean match result, and every other kind returns Unit.
 */
package app.payment.sheet

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import app.brand.adapters.BrandProductsViewHolder
import app.brand.adapters.DelayedAnimationTask
import app.brand.adapters.OrderSuccessViewHolder
import app.brand.adapters.ProductReviewsViewHolder
import app.brand.details.GetBrandProductsSuccess
import brands.GetBrandsSuccess
import app.cart.CartActionLambda
import app.cart.viewholders.NestedListViewHolder
import app.cart.viewholders.SectionHeaderViewHolder
import app.adapters.ProductDetailsAdapter
import app.adapters.ProductImagesAdapter
import app.filters.viewholders.PickerViewHolder
import app.filters.viewholders.SelectorViewHolder
import app.elmerio.lambdas.WishProductsList
import app.sheets.CheckoutStep
import app.ui.blogs.BlogsByTagAction
import app.util.animateToState
import app.databinding2.AbstractAdsBinding
import app.databinding2.BaseIndicatorBinding
import app.databinding2.GiftingSectionBinding
import app.databinding2.ListScreenBinding2
import app.models.BlogTagModel
import app.sections.SectionItem
import app.ui.FragmentHolder
import com.elmerio.R
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectReceiverCitySheetFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.features.store.wishList.WishListViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.BrandDetails
import com.elmerio.models.GenerateCart
import com.elmerio.models.GiftModel
import com.elmerio.models.LoginModel
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.Tag
import com.elmerio.models.toBaseProductList
import com.elmerio.views.CartTotalView
import com.elmerio.views.FiltersView
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import kotlinx.coroutines.launch

/**
 * The target and kind are fixed when the object is built. The kind decides how both the target and
 * the argument are cast, so a target or argument of the wrong type fails with ClassCastException
 * on the first invoke, not at construction.
 */
class ActionCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->  {
                // The same flag sets both the enabled state and the refreshing state, so passing
                // false also stops the spinner. If the binding or its refresh layout is null, the
                // safe calls skip both.
                val enabled = p1 as Boolean
                val fragment = target as PaymentSheetFragment
                (fragment.binding as AbstractAdsBinding?)?.refreshLayout?.isEnabled = enabled
                (fragment.binding as AbstractAdsBinding?)?.refreshLayout?.isRefreshing = enabled
                Unit
            }
            1 ->  run {
                val product = p1 as BaseProduct
                (target as WishListFragment).setProductSheet(product)
            }
            2 ->  run {
                val response = p1 as ResponseListModel
                // When pagination is missing, a default Pagination is used, so the view model's
                // pagination is never set to null.
                val pg = response.pagination ?: BaseModel.Pagination()
                val vm = target as WishListViewModel
                vm.pagination = pg
                // When data is null, an empty list is used, so the success action is still sent,
                // with zero products.
                val list = response.data ?: arrayListOf()
                vm.sendAction(WishProductsList(items = list.toBaseProductList()))
            }
            3 ->  run {
                val link = p1 as String
                (target as ProductDetailsAdapter).descriptionClick?.invoke(link)
            }
            4 ->  run {
                val img = p1 as String
                (target as ProductImagesAdapter)
            }
            5 ->  run {
                val tag = p1 as BlogTagModel
                (target as BlogsByTagViewModel).sendAction(BlogsByTagAction(tag = tag))
            }
            6 ->  run {
                val details = p1 as BrandDetails
                // This follows the same pagination and empty-list defaults as kind 2. The brand is
                // sent along with the converted products.
                val pg = details.pagination ?: BaseModel.Pagination()
                val vm = target as BrandDetailsViewModel
                vm.pagination = pg
                val list = details.data ?: arrayListOf()
                vm.sendAction(GetBrandProductsSuccess(items = list.toBaseProductList(), brand = details.brand))
            }
            7 -> return run {
                val targetId = p1 as Long
                val holder = target as BrandProductsViewHolder
                val list = holder.productsAdapter.items
                // Finds the adapter position of the product with this id. For example, items with
                // ids [5, 9, 12] and targetId 9 give index 1, so only row 1 is redrawn. An absent
                // id gives -1, and nothing is notified. Only the first match is refreshed.
                val index = list.indexOfFirst { item -> item.id == targetId }
                if (index != -1) {
                    holder.productsAdapter.notifyItemChanged(index)
                }
            }
            8 ->  run {
                val anchor = p1 as View
                (target as ProductReviewsViewHolder).onViewAllClick?.invoke()
            }
            9 ->  run {
                val toAnimate = p1 as Boolean
                val holder = target as OrderSuccessViewHolder
                val b = holder.binding
                // The animation task (mode 0) is posted to the main looper 500 ms later, so it
                // runs on the UI thread whatever thread invoked this.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAnimationTask(holder, 0), 500L)
            }
            10 ->  run {
                val anchor = p1 as View
                (target as LoginFragment).navigateWithDefaults(R.id.registerNewUserFragment)
            }
            11 ->  run {
                val tag = p1 as Tag
                val holder = target as PickerViewHolder
                // The tag name is logged under a fixed screen label before the listener runs, so
                // logging happens even when no listener is set. A null tracker skips only the
                // logging.
                holder.analyticsTracker?.logDisplayCategory(
                    tag.name.toString(),
                    "تفاصيل الطلب"
                )
                holder.tagClickListener?.invoke(tag)
            }
            12 ->  run {
                val tag = p1 as Tag
                val holder = target as SelectorViewHolder
                // This mirrors kind 11 for the selector holder: it logs first, then forwards the
                // tag.
                holder.analyticsTracker?.logDisplayCategory(
                    tag.name.toString(),
                    "تفاصيل الطلب"
                )
                holder.tagClickListener?.invoke(tag)
            }
            13 -> return run {
                val selected = p1 as OfferModel
                // Acts as a predicate: true when the offer's type equals the type held as target.
                selected.type == (target as OfferModel.OfferType)
            }
            14 -> return run {
                val candidate = p1 as BaseModel.Filter
                // Compares filter labels. A null target compares against a null label, so a
                // candidate whose label is null then matches. For example, the labels "Size" and
                // "Size" give true.
                candidate.label == (target as BaseModel.Filter?)?.label
            }
            15 ->  run {
                val response = p1 as ResponseListModel
                val pg = response.pagination ?: BaseModel.Pagination()
                val vm = target as BrandsViewModel
                vm.pagination = pg
                val list = response.data ?: arrayListOf()
                // This matches kind 2's pagination and null-data handling, but the raw list is
                // passed without conversion.
                vm.sendAction(GetBrandsSuccess(list))
            }
            16 ->  run {
                val anchor = p1 as View
                (target as Image3dBottomSheetFragment).dismissAllowingStateLoss()
            }
            17 ->  run {
                val product = p1 as BaseProduct
                (target as ProductGroupSheetFragment).showProductSheet(product)
                target.dismissAllowingStateLoss()
            }
            18 ->  run {
                val list = p1 as List<SectionItem?>
                // An empty list is skipped. Otherwise the first non-null item with non-blank text
                // wins. For example, [null, "  ", "Hi"] sends "Hi". If no item qualifies,
                // onTextFound is not called.
                if (list.isNotEmpty()) {
                    // First item whose text is not blank
                    list.firstOrNull { item -> item != null && item.content.text?.isNotBlank() == true }
                        ?.let { data ->
                            (target as FragmentHolder).onTextFound.invoke(data.content.text ?: "")
                        }
                }
            }
            19 -> {
                val model = p1 as LoginModel
                val vm = target as RegisterNewUserViewModel
                // Registration runs in viewModelScope, so invoke returns at once and the work is
                // cancelled when the view model is cleared.
                vm.viewModelScope.launch { vm.registerUser(model = model) }
            }
            20 ->  run {
                val anchor = p1 as View
                (target as GiftingSectionBinding).motionLayout.animateToState(R.id.start)
                target.stepperMotionLayout.animateToState(R.id.start2)
                target.stepper.setStep(CheckoutStep.STEP_1)
            }
            21 ->  run {
                val anchor = p1 as View
                (target as CartTotalView).onSpecialPrice?.invoke()
            }
            22 ->  run {
                val selected = p1 as BaseModel.Filter
                with(target as FiltersView) {
                    // The filter view's current filters are passed together with the tapped
                    // filter.
                    onFilterClick?.invoke(filters, selected)
                }
            }
            23 ->  run {
                val anchor = p1 as View
                (target as SendCommentCell).argOnSignClick?.invoke()
            }
            24 ->  run {
                val anchor = p1 as View
                (target as TagView).onTagItemClick?.invoke()
            }
            25 ->  run {
                val id = p1 as Long
                (target as GenerateCart).assign = true
            }
            26 ->  run {
                val city = p1 as GiftModel.City
                val fragment = target as SelectReceiverCitySheetFragment
                // The city is stored before the action button is enabled, so the button is enabled
                // only once a city has been chosen.
                fragment.city = city
                (fragment.binding as ListScreenBinding2?)?.actionButton?.setButtonEnabled(true)
            }
            27 ->  run {
                val anchor = p1 as View
                (target as SectionHeaderViewHolder).onAction?.invoke()
            }
            28 ->  run {
                val list = p1 as ArrayList<CartActionLambda>
                (target as NestedListViewHolder).onCartAction?.invoke(list)
            }
            else ->  run {
                // Any kind not listed above falls here, including negative kinds and kinds above
                // 28. The argument is used as the indicator's selected index.
                val idx = p1 as Int
                (target as BaseIndicatorBinding).indicator.selectedItem = idx
            }
        }
        return Unit
    }
}
