package app.views.listeners

import android.view.View
import android.view.ViewStub
import app.callbacks3.CallbackDispatcher
import app.ralbeza.ShowAds
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.models.AdModel
import com.elmerio.views.CustomToolbarView
import injection.ComponentOwner
import kotlin.jvm.internal.Ref

/**
 * ViewStub.OnInflateListener that binds the ad banner once its stub is inflated.
 *  - kind=0: toolbar banner; [data] is a Ref holding the current [AdModel]
 *  - otherwise: host store banner; [data] is the [ShowAds] state
 */
class AdViewInflateListener(
    private val data: Any,
    private val host: ComponentOwner,
    private val kind: Int,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        when (kind) {
            0 -> {
                // The same view ID is looked up in both modes, so both stub layouts must contain
                // this AppAdsView.
                val ad = inflated!!.findViewById<AppAdsView>(2131362065)
                val ref = data as Ref.ObjectRef<*>
                val currentAd = ref.element as AdModel?
                if (currentAd != null) ad.data = currentAd
                ad.onAdClick = ToolbarClickHandler(host as CustomToolbarView, 3)
                return
            }
            else -> {
                val ad = inflated!!.findViewById<AppAdsView>(2131362065)
                // The click handler is set before data is assigned.
                ad.onAdClick = CallbackDispatcher(1, ad, host as RalbeZaFragment)
                ad.data = (data as ShowAds).adModel
                return
            }
        }
    }
}
