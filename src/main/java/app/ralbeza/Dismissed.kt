package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * A sheet or screen over the tabs was closed; the host selects its home tab again.
 */
@Parcelize
object Dismissed : BaseNavigationAction()
