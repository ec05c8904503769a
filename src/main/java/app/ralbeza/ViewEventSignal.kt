package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Signals the host screen that its view should update from the view model.
 */
@Parcelize
object ViewEventSignal : BaseNavigationAction()
