/*
 * Shows or hides the empty-state view using the login flag and isEmpty. It shows a login prompt
 * when logged out, an empty-list message when logged in with isEmpty true, and hides the view
 * otherwise.
 */
package app.orders.ui

import android.view.View
import app.ralbeza.NavigateToHomePageFragment
import app.loading.NavigationEvent
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UpdateEmptyStateCoroutine(
    private val fragment: OrdersFragment,
    private val isEmpty: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loginToken = fragment.dataStore.getLoginTokenFlow().first()
        // The check is != true, so both false and null count as logged out.
        if (loginToken != true) {
            fragment.binding?.let { binding ->
                binding.newEmptyStateView.apply {
                    visibility = View.VISIBLE
                    setTextTitle(fragment.languageWords.pages.orders["non_orders"])
                    setTextMessage(fragment.languageWords.common.messages["must_login"])

                    setButtonText(fragment.languageWords.blocks.header["login"])
                    // The button runs OrdersFragmentAction type 3, which dispatches
                    // NavigationEvent to the activity.
                    setButtonAction {
                        OrdersFragmentAction(fragment, 3)()
                    }
                }
            }
        } else if (isEmpty == true) {
            fragment.binding?.let { binding ->
                binding.newEmptyStateView.apply {
                    visibility = View.VISIBLE
                    // Both branches set the same three texts, so the selected tab does not change
                    // what is shown.
                    when (binding.tabs.selectedTabPosition) {
                        0 -> {
                            setTextTitle(fragment.languageWords.pages.orders["non_orders"])
                            setTextMessage(fragment.languageWords.pages.orders["placeholder"])
                            setButtonText(fragment.languageWords.pages.offer["continue_shopping"])
                        }

                        else -> {
                            setTextTitle(fragment.languageWords.pages.orders["non_orders"])
                            setTextMessage(fragment.languageWords.pages.orders["placeholder"])
                            setButtonText(fragment.languageWords.pages.offer["continue_shopping"])
                        }
                    }
                    // Type 4 falls to the else branch of OrdersFragmentAction, which sends
                    // NavigateToHomePageFragment(true) to the parent without the second flag.
                    setButtonAction {
                        OrdersFragmentAction(fragment, 4)()
                    }
                }
            }
        } else {
            // This branch is reached only by a logged-in user whose list is not marked empty.
            fragment.binding?.newEmptyStateView?.visibility = View.GONE
        }
    }
}
