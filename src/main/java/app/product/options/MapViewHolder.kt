/*
 * Shows a product option's chosen location on an embedded Google map. The MapView is started in
 * init, and the map arrives later in onMapReady, which stores it and calls showLocation.
 * showLocation can also be called after option is set, and it does nothing until both the map and
 * two parseable coordinates exist. Each call removes the previous selected marker before adding a
 * new one.
 */
package app.product.options

import android.os.RemoteException
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.elmerio.models.ProductOption
import app.databinding2.ItemMapBinding
import app.util.LayoutSize
import app.util.toSizeSpecWithDefaults

class MapViewHolder(
    val binding: ItemMapBinding
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

    var mapOptions: ((Long?, String?, Boolean) -> Unit)? = null
    private var googleMap: GoogleMap? = null
    private var selectedMarker: Marker? = null
    private var defaultMarker: Marker? = null
    /**
     * Must be set before the map becomes ready, or before a later showLocation call, for a
     * location to appear.
     */
    var option: ProductOption? = null

    init {
        binding.root.layoutParams =
            toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        // A MapView inside a list needs its lifecycle calls made by hand; create, resume and
        // getMapAsync run here in the holder's constructor.
        if (!binding.mapView.isActivated) {
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync(this)
        }

    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings?.let { settings ->
            try {
                settings.isMapToolbarEnabled = false
            } catch (e: RemoteException) {
                // The checked RemoteException is rethrown wrapped in the maps library's unchecked
                // RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }
        // The map view is made visible only once the map has finished loading.
        map.setOnMapLoadedCallback { binding.mapView.isVisible = true }
        showLocation()
    }

    /** Centres the map on the option's chosen location (latitude, longitude) and marks it. */
    fun showLocation() {
        // Entries 0 and 1 are read as latitude and longitude; for example, displayValue "40.4" and
        // "-3.7" give LatLng(40.4, -3.7). A missing entry, a non-number or no map yet ends the
        // call quietly.
        val values = option?.inputValues ?: return
        val lat = values.getOrNull(0)?.displayValue?.toDoubleOrNull() ?: return
        val lng = values.getOrNull(1)?.displayValue?.toDoubleOrNull() ?: return
        val map = googleMap ?: return
        val position = LatLng(lat, lng)
        selectedMarker?.remove()
        selectedMarker = map.addMarker(MarkerOptions().position(position))
        // Centre and zoom level 15 are applied together in one camera move, without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }

}
