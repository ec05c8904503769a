package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to open the search screen.
 */
@Parcelize
object NavigateToSearch : BaseNavigationAction()
