package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * The cart changed; the host refreshes it.
 */
@Parcelize
object CartUpdatedEvent : BaseNavigationAction()
