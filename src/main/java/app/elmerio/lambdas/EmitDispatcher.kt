/*
 * Routes each value a flow delivers to one of many targets, picked by the kind number fixed when
 * the collector is built. emit matches kind and casts both target and value to the types that
 * branch expects, so a mismatched pair throws ClassCastException on the first value. Many branches
 * write the value into a view model's state field. Others send it to a channel or shared flow,
 * select a tab, relayout a view or launch a coroutine.
 */
package app.elmerio.lambdas

import androidx.lifecycle.lifecycleScope
import app.databinding2.FilterSortBinding
import app.datastore.ListType
import app.productscategory.events.ListTypeLoader
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.store.wishList.WishListViewModel
import com.elmerio.views.arrangeSort.ArrangeTabView
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * target and kind never change, so each instance always takes the same branch of emit; a kind with
 * no branch of its own falls through to the final else.
 */
class EmitDispatcher(private val target: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Kind 4 is the branch that sends every value to the channel, so this constructor turns a
     * SendChannel into a collector.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 4)

    suspend fun sendPageEvent(event: M3.j0_2) {
        // send throws ClosedSendChannelException once the channel is closed; catching it means a
        // value emitted after the receiver is gone is lost instead of failing the collecting
        // coroutine.
        try {
            (target as M3.B1_2).d.send(event)
        } catch (e: ClosedSendChannelException) {
            // the channel is already closed, so the event is dropped
        }
    }

    /**
     * C runs only after emit returns, and emit may suspend while the shared flow's buffer is full,
     * which also delays C.
     */
    suspend fun emitIndexed(value: IndexedValue<*>) {
        (((target as B.c_2).f) as MutableSharedFlow<Any?>).emit(value)
        ((target as B.c_2).e as B5.o_2).C(value)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Number conversions truncate, so a Double of 2.7 would become 2, while Int and Long
            // values pass unchanged.
            10 -> (target as BranchesViewModel).selectedPosition.value = (value as Number).toInt()
            15 -> (target as b1.s0_2).d.g((value as Number).toFloat())
            0 -> (target as WishListViewModel).mutableProductId.value = (value as Number).toLong()
            3 -> emitIndexed(value as IndexedValue<*>)
            8 -> {
                val arrangeTabView = target as ArrangeTabView
                // Only Vertical selects the first tab; every other ListType selects the second, so
                // items must hold at least two entries.
                if (value as ListType == ListType.Vertical) {
                    arrangeTabView.items[0].select()
                } else {
                    arrangeTabView.items[1].select()
                }
            }
            7 -> (target as N3.b_2).e.value = value as M3.x_2
            // Unlike sendPageEvent, a closed channel is not caught here, so the exception ends the
            // collection.
            4 -> (target as SendChannel<Any?>).send(value)
            13 -> {
                val feature = value as androidx.window.layout.f_2
                val listener = (target as Z3.c_2).d
                // With no listener the feature value is dropped and no relayout happens.
                if (listener != null) {
                    val layout = listener.d as Z3.j_2
                    // The feature is stored before the transition starts and before requestLayout,
                    // so the next layout pass sees the new value.
                    layout.y_2 = feature
                    val transition: g4.z_2 = g4.e_2()
                    transition.f = 300L
                    transition.g = Z1.a_2.b(0.2f, 0.0f, 0.0f, 1.0f)
                    g4.D_2.a(layout, transition)
                    layout.requestLayout()
                }
            }
            9 -> (target as MainRestaurantViewModel).mutableState.value = (value as Number).toLong()
            1 -> (target as ProductDetailsViewModel).selectedId.value = (value as Number).toLong()
            6 -> (target as xi.j_2).e(value as Unit)
            12 -> (target as ProductsCategoryViewModel).pageState.value = (value as Number).toLong()
            14 -> (target as HomePageViewModel).selectedCategoryId.value = (value as Number).toLong()
            2 -> (target as CartFragment).pendingCoupon = value as String?
            16 -> (target as SearchViewModel).queryFlow.value = (value as Number).toLong()
            5 -> sendPageEvent(value as M3.j0_2)
            11 -> {
                val fragment = target as ProductsCategoryFragment
                // The emitted value itself is unused here; it only triggers a launch, which is
                // skipped while binding is null, and the job is cancelled with the fragment's
                // lifecycleScope.
                val binding = fragment.binding as FilterSortBinding?
                if (binding != null) {
                    fragment.lifecycleScope.launch(block = ListTypeLoader(fragment, binding, null))
                }
            }
            else -> {
                // Covers kind 17 and any other unmatched kind; d is called with true only while
                // g.k() is not an l2.O_2, so values that arrive in that state are ignored.
                val watcher = target as l2.N_2
                if (watcher.g.k() !is l2.O_2) {
                    l2.N_2.d(watcher, true)
                }
            }
        }
    }
}
