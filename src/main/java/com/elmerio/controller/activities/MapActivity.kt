/*
 * Lets the user pick a point on a Google map and returns it to the caller. onCreate inflates the
 * layout, labels the confirm button, optionally enables Places autocomplete, and requests location
 * permissions. resumeMap starts the MapView and asks for the map asynchronously, which leads to
 * onMapReady; that centres the camera and attaches a MapEventListener. Both place selection and
 * moveCamera animate the camera and then call onCameraMoved. Confirming returns the marker
 * position as a "latLng" double array with RESULT_OK.
 */
package com.elmerio.controller.activities

import af.LocationResultListener
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import bf.BaseMapActivity
import cd.StringUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.elmerio.batonia.R
import com.elmerio.model.AppSetting
import com.elmerio.model.MapLocation
import hc.MapEventListener
import ji.ActivityMapBinding
import org.json.JSONObject

class MapActivity : BaseMapActivity() {


    lateinit var settings: AppSetting
    lateinit var binding: ActivityMapBinding


    /**
     * Parsed lazily on first access, at most once. The value is null when the "location_details"
     * extra is absent, which also disables autocomplete.
     */
    private val locationDetails: MapLocation? by lazy {
        intent.getStringExtra("location_details")?.let {
            MapLocation(JSONObject(it))
        }
    }

    /**
     * Created lazily, so the client exists only once fetchLastLocation first runs.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        FusedLocationProviderClient(this)
    }

    private val placeSelectionListener = object : PlaceSelectionListener {

        override fun onPlaceSelected(place: Place) {

            // Places without coordinates are ignored. Selected places zoom to 14, much closer than
            // the initial zoom of 6.
            place.latLng?.let {
                moveCamera(
                    it.latitude, it.longitude,
                    14f
                )
            }

        }

        // Autocomplete errors are ignored; the camera stays where it is.
        override fun onError(status: Status) {
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // Starts from a fixed point at the wide zoom of 6 until a location or place moves the
        // camera.
        moveCamera(24.1033273,46.0391843,6f)
        this.googleMap?.let { map ->
            map.c(MapEventListener(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)



        binding.btnConfirm.text = getLanguage().pages.checkout["confirm_address"]

        locationDetails?.let {
            val googleMapsKey = settings.services?.googleMaps?.apiKey
            // Autocomplete is shown only when the flag is explicitly true (null counts as false)
            // and a non-empty Maps key exists. Places must be initialized with that key before the
            // fragment is used.
            if (it.isSupportLocationPlaces == true && !googleMapsKey.isNullOrEmpty()) {
                binding.autocompleteContainer.visibility = View.VISIBLE
                (supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment).run {
                    view?.setBackgroundColor(Color.WHITE)
                    Places.initialize(this@MapActivity,googleMapsKey)
                    setPlaceFields(listOf(Place.Field.NAME, Place.Field.LAT_LNG))
                    setOnPlaceSelectedListener(placeSelectionListener)
                    setActivityMode(AutocompleteActivityMode.OVERLAY)
                }
            }
        }


        // Permissions are requested only after the layout and autocomplete are set up.
        getLocationPermissions()
    }


    fun onHandleConfirmLocationClick(xmlView: View) {

        // Without a marker, nothing has been chosen, so a toast asks for an address and the
        // activity stays open. Otherwise index 0 of the result array is latitude and index 1 is
        // longitude.
        marker?.position?.let {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("latLng", doubleArrayOf(it.latitude, it.longitude))
            })
            finish()
        } ?: StringUtils.showToast(this, getLanguage().pages.checkout["select_shipping_address"], 2)
    }

    override fun fetchLastLocation() {
        fusedLocationClient.lastLocation?.addOnSuccessListener(LocationResultListener(2, this))
    }

    override fun resumeMap(fetchLocation: Boolean) {
        // Setup runs only while the map view is not in the activated state.
        if (!binding.mapView.isActivated) {
            // Records whether a location fetch was requested before the map loads.
            isLocationRequested = fetchLocation
            binding.mapView.run {
                // MapView needs its lifecycle calls forwarded by hand before getMapAsync can
                // deliver the map to onMapReady.
                onCreate(null)
                onResume()
                getMapAsync(this@MapActivity)
            }
        }
    }

    fun moveCamera(latitude: Double, longitude: Double,zoom: Float) {
        // Before the map is ready, googleMap is null, so the animation is skipped but
        // onCameraMoved still runs.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
        onCameraMoved()
    }

}
