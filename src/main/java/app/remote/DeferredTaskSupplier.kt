/*
 * A function object whose behaviour is chosen by the arity value fixed at construction. The values
 * 0 and 1 build a paging source over a store repository, and any other value starts a cart update
 * on a cart fragment. Each branch casts the receiver to the type it needs, so an arity that does
 * not match the receiver throws ClassCastException when invoked. The long value is passed
 * unchanged to whichever branch runs.
 */
package app.remote

import app.cart.UpdateCartItemAction
import app.data.ResponseListPagingSource
import app.databinding2.CartBinding
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.launch

class DeferredTaskSupplier(receiver: Any, arity: Int, value: Long) :
    () -> Any? {
    private val `$arity`: Int = arity
    private val `$this`: Any = receiver
    private val `$this_cartUpdateWithDebounce$inlined`: Long = value

    override fun invoke(): Any? {
        when (this.`$arity`) {
            // Arity 0 and 1 differ only in the type token used for parsing and in the last
            // argument given to RangeFetchLambda (0 or 1).
            0 -> return ResponseListPagingSource(
                BlogArticleListResponseType().getType(),
                RangeFetchLambda(
                    this.`$this` as StoreRepository,
                    `$this_cartUpdateWithDebounce$inlined`,
                    null,
                    0
                )
            )

            1 -> return ResponseListPagingSource(
                BlogArticleListTypeToken().getType(),
                RangeFetchLambda(
                    this.`$this` as StoreRepository,
                    `$this_cartUpdateWithDebounce$inlined`,
                    null,
                    1
                )
            )

            else -> {
                val fragment = this.`$this` as CartFragment
                // When the binding or its refresh layout is null, nothing is launched and Unit is
                // still returned.
                val binding = fragment.binding as CartBinding?
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    // Solo actualizar el carrito si no hay un refresco en curso
                    if (refreshLayout != null && !refreshLayout.isRefreshing) {
                        val model: CartViewModel = fragment.viewModel
                        // The view model's launch call receives an UpdateCartItemAction, built
                        // from the view model and the long value, as its block.
                        model.launch(
                            block = UpdateCartItemAction(
                                model,
                                `$this_cartUpdateWithDebounce$inlined`,
                                null
                            )
                        )
                    }
                }
                // This branch yields Unit rather than a paging source, so callers get Any? and
                // must know which arity they asked for.
                return Unit
            }
        }
    }
}
