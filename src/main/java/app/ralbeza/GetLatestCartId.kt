package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to look up the customer's latest cart and open it; [onStartup] is set when the
 * host asks for it itself on start, with no items in its stored cart.
 */
@Parcelize
data class GetLatestCartId(val onStartup: Boolean) : BaseNavigationAction()
