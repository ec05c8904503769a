package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to reload the stored cart.
 */
@Parcelize
object CartStoreRefreshEvent : BaseNavigationAction()
