/*
 * Bundles many zero-argument callbacks in one class. kind selects a branch, and that branch casts
 * receiver and argument to the types it needs, so a pairing that does not match the kind throws
 * ClassCastException when invoked. The branches hide or show progress, dismiss sheets, refresh
 * data, open sort sheets or navigate across the comments, cart, search, rating, loyalty and wallet
 * screens. Kinds 9 and 12 return what their call returns, kind 15 returns a new paging source, and
 * every other kind returns Unit.
 */
package app.productdetails

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.cart.CartFragmentAction
import app.cart.product.ProductOptionsViewHolder
import app.cart2.CartAdapter
import app.data.ResponseListPagingSource
import app.data.ShowErrorMessageEvent
import app.databinding2.CartBinding
import app.databinding2.ProductsListBinding
import app.ralbeza.NavigateToHomePageFragment
import app.loyalty.LoyaltyResponseHandler
import app.markers.CommentSortActions
import app.productscategory.events.FragmentHandler
import app.remote.CommentListType2
import app.remote.FetchRangeLambda
import app.remote.StoreRepository
import app.search.SearchFragmentAction
import app.util.FilterSortSheets
import app.util.isMenuTheme
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.features.store.wallet.subControllers.GiftCardRedeemSuccessSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.RequestPriceQuote
import com.elmerio.views.arrangeSort.ArrangeSortView
import io.intercom.android.sdk.blocks.ConversationRatingCard
import kotlinx.coroutines.launch

/** Merged zero-argument callbacks; [kind] selects which one runs. */
internal class SheetActionLambda(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val scope = (receiver as AllCommentsSheetFragment).lifecycleScope
                val fragment = argument as ProductDetailsFragment
                // The coroutine belongs to the comments sheet's lifecycle scope, so it is
                // cancelled if that sheet is destroyed first.
                scope.launch { productDetailsCommentsLambda(fragment) }
                Unit
            }

            1 -> {
                // The localized coupon_placeholder text is wrapped as an ApplicationError and
                // shown through the cart fragment's own event handler.
                val message = (argument as CartAdapter).languageWords.pages.cart["coupon_placeholder"]
                val error = ApplicationError(message)
                (receiver as CartFragment).onEvent(ShowErrorMessageEvent(error))
                Unit
            }

            2 -> {
                // Progress is hidden only when the binding is present. The options sheet is still
                // dismissed and the cart is still fetched again either way.
                val fragment = receiver as CartFragment
                (fragment.binding as CartBinding?)?.progressView?.visibility = View.GONE
                (argument as OrderOptionsSheetFragment).dismissAllowingStateLoss()
                fragment.viewModel.fetchCart()
                Unit
            }

            3 -> {
                val fragment = receiver as CartFragment
                (fragment.binding as CartBinding?)?.progressView?.visibility = View.VISIBLE
                val cartDataStore = fragment.cartDataStore
                val onCartAssigned = CartFragmentAction(fragment, 8)
                val sheet = argument as SpecialPriceSheetFragment
                // The coroutine runs in the cart fragment's lifecycle scope, so dismissing the sheet
                // right after does not cancel it.
                fragment.lifecycleScope.launch { cartDataStore.assignCart(onCartAssigned) }
                sheet.dismissAllowingStateLoss()
                Unit
            }

            4 -> {
                val sheet = receiver as SpecialPriceSuccessSheetFragment
                // The title is cast to String, so a missing details word throws here instead of
                // passing null on.
                val title = sheet.languageWords.pages.orders["details"] as String
                val orderId = (argument as RequestPriceQuote).orderId
                // The bundle carries the title and the order id, and the third argument switches
                // with isMenuTheme().
                sheet.navigate(
                    2131361953,
                    bundleOf("arg_title" to title, "order_id" to orderId),
                    if (isMenuTheme()) 2131362714 else 2131363125,
                )
                Unit
            }

            // Navigates home, then sets an empty reset_home_tabs result on the activity's fragment
            // manager. If the sheet has no activity the result is skipped, but the sheet is still
            // dismissed.
            5 -> {
                (receiver as CartFragment).dispatchAction(NavigateToHomePageFragment(true), false)
                val sheet = argument as SpecialPriceSuccessSheetFragment
                sheet.activity?.supportFragmentManager?.setFragmentResult("reset_home_tabs", Bundle(0))
                sheet.dismissAllowingStateLoss()
                Unit
            }

            // optionQuantity is nullable, so when no callback is set nothing happens with the
            // product.
            6 -> {
                (receiver as ProductOptionsViewHolder).optionQuantity?.invoke(argument as BaseProduct)
                Unit
            }

            7 -> {
                val fragment = receiver as ProductsCategoryFragment
                val fragmentManager = fragment.childFragmentManager
                val sortOptions = fragment.sortOptions
                val view = argument as ArrangeSortView
                // The title joins the categories sorting word and the rating products word with
                // one space. A missing word appears as the text "null".
                val title = "${view.languageWords.pages.categories["sorting"]} " +
                    "${view.languageWords.pages.rating["products"]}"
                val selectedSort = fragment.selectedSort
                val analyticsEvents = fragment.analyticsEvents
                // FragmentHandler kind 4 on this fragment is passed to the sort sheet as its
                // handler.
                FilterSortSheets.showSortSheet(
                    fragmentManager,
                    sortOptions,
                    title,
                    selectedSort,
                    analyticsEvents,
                    FragmentHandler(fragment, 4),
                )
                Unit
            }

            8 -> {
                val fragment = receiver as RatingDetailsFragment
                // Reloads the rating for this order with true as the second argument, then
                // dismisses the edit sheet.
                fragment.viewModel.fetchRating(fragment.orderId, true)
                (argument as EditReviewSheetFragment).dismissAllowingStateLoss()
                Unit
            }

            // Unlike most branches, this one returns whatever ConversationRatingCard.a returns for
            // this card and context.
            9 -> ConversationRatingCard.a(receiver as ConversationRatingCard, argument as Context)

            10 -> {
                val fragment = receiver as SearchFragment
                val adapter = fragment.searchAdapter
                // All items are removed at once, so the whole list is refreshed with
                // notifyDataSetChanged rather than item-level notifications.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                (argument as ProductsListBinding).layoutEmptyState.emptyStateView.visibility = View.GONE
                fragment.showResults(false)
                Unit
            }

            11 -> {
                val fragment = receiver as SearchFragment
                val fragmentManager = fragment.childFragmentManager
                val sortOptions = fragment.sortOptions
                val view = argument as ArrangeSortView
                val title = "${view.languageWords.pages.categories["sorting"]} " +
                    "${view.languageWords.pages.rating["products"]}"
                val selectedSort = fragment.selectedSort
                val analyticsEvents = fragment.analyticsEvents
                // Shows the same sort sheet as kind 7, built from the search fragment and passing
                // SearchFragmentAction kind 10 as its handler.
                FilterSortSheets.showSortSheet(
                    fragmentManager,
                    sortOptions,
                    title,
                    selectedSort,
                    analyticsEvents,
                    SearchFragmentAction(fragment, 10),
                )
                Unit
            }

            // Returns the result of calling a on the Regex with the string and 0.
            12 -> (receiver as Regex).a(argument as String, 0)

            13 -> {
                val viewModel = (receiver as DalviLinDetailsFragment).viewModel
                val prizeId = (argument as LoyaltyProgram.PrizeItem).id
                // Requests the prize redemption by id, and the response goes to
                // LoyaltyResponseHandler kind 1 on the same view model.
                viewModel.request(
                    viewModel.repository.redeemPrize(prizeId),
                    LoyaltyResponseHandler(viewModel, 1),
                )
                Unit
            }

            // Follows the same sequence as kind 5, but navigates from the wallet fragment and
            // dismisses a gift card redeem sheet.
            14 -> {
                (receiver as WalletFragment).dispatchAction(NavigateToHomePageFragment(true), false)
                val sheet = argument as GiftCardRedeemSuccessSheetFragment
                sheet.activity?.supportFragmentManager?.setFragmentResult("reset_home_tabs", Bundle(0))
                sheet.dismissAllowingStateLoss()
                Unit
            }

            15 -> {
                // Builds and returns a paging source rather than Unit. It combines the comment
                // list type with a FetchRangeLambda over the repository and query, passing null as
                // the third argument.
                val type = CommentListType2().type
                val query = argument as String
                val repository = receiver as StoreRepository
                ResponseListPagingSource(type, FetchRangeLambda(repository, query, null))
            }

            else -> {
                // Any kind not listed above, including negative values and values above 15, ends
                // up here and shows the comment sort sheet. Its title uses the comments block
                // title instead of the rating products word.
                val fragment = receiver as AllCommentsSheetFragment
                val fragmentManager = fragment.childFragmentManager
                val sortOptions = fragment.sortOptions
                val view = argument as ArrangeSortView
                val title = "${view.languageWords.pages.categories["sorting"]} " +
                    "${view.languageWords.blocks.comments["title"]}"
                val selectedSort = fragment.selectedSort
                val analyticsEvents = fragment.analyticsEvents
                FilterSortSheets.showSortSheet(
                    fragmentManager,
                    sortOptions,
                    title,
                    selectedSort,
                    analyticsEvents,
                    CommentSortActions(fragment, 0),
                )
                Unit
            }
        }
    }
}
