package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to reload its home tabs.
 */
@Parcelize
object HomeTabsRefresh : BaseNavigationAction()
