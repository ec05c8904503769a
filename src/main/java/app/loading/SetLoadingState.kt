package app.loading

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

/**
 * Sent by the tab host to the activity a second after its start-up work began: the store is
 * loaded and the tabs are in place.
 */
@Parcelize
object SetLoadingState : BaseNavigationAction()
