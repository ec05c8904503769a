package app.orderdetails

import android.view.View
import androidx.core.os.bundleOf
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.models.MapLocation
import com.google.android.gms.maps.model.LatLng

/**
 * A map option's value in the order product options sheet: the tap shows the location on the map
 * sheet, read only (the map-location case of app.orders.view.OnClickDispatcher).
 */
class ShowLocationClick(private val sheet: OrderProductOptionsSheetFragment, private val latLng: LatLng?) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(sheet) {
            val map = MapFragment()
            // A null LatLng still opens the map, but with no arguments.
            if (latLng != null) {
                map.arguments = bundleOf(
                    "location_details" to MapLocation(latLng.latitude, latLng.longitude, "", false),
                    "is_read_only" to true,
                    "title" to "${languageWords.common.elements["show"]} ${languageWords.common.elements["location"]}",
                    "is_full_screen" to true,
                )
            }
            map.show(parentFragmentManager, "MapFragment")
        }
    }
}
