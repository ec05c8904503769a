package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host screen to go back to the home tab, resetting its navigation graph when resetGraph is set.
 */
@Parcelize
data class NavigateToHomePageFragment(val resetGraph: Boolean) : BaseNavigationAction()
