/*
 * Parcelable navigation action that carries an AdModel; its toString uses the shorter label
 * ShowAds.
 */
package app.productdetails

import app.blogs.BaseNavigationAction
import com.elmerio.models.AdModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowAdsAction(val adModel: AdModel):BaseNavigationAction() {
    override fun toString(): String = "ShowAds(adModel=$adModel)"
}
