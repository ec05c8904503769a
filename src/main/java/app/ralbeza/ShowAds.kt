package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction
import com.elmerio.models.AdModel

/**
 * Asks the host to show the ad meant for the page in its ads banner.
 */
@Parcelize
data class ShowAds(val ads: AdModel) : BaseNavigationAction()
