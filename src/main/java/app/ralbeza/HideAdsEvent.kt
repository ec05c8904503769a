package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to hide its ads banner.
 */
@Parcelize
object HideAdsEvent : BaseNavigationAction()
