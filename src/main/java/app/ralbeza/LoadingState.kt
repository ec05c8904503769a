package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Loading has started; the host checks the cart availability.
 */
@Parcelize
object LoadingState : BaseNavigationAction()
