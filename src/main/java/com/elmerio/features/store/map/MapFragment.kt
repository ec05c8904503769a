/*
 * Shows a map in a bottom sheet where the user picks a point by panning the camera, then hands
 * that point back to the caller. Requesting location permissions while the confirm button is set
 * up leads to initMap, which starts the MapView; onMapReady then centres the camera on the
 * passed-in location or a fixed fallback and places a marker. In editable modes, each camera idle
 * re-adds the marker at the centre and reverse-geocodes it into addressText, which the title views
 * show. Confirming returns the camera target through a callback, a fragment result or the parent
 * EditLocationFragment, depending on mode and arguments, and a Places autocomplete field can jump
 * the camera to a chosen place.
 */
package com.elmerio.features.store.map

import app.util.StoreSettingsReader
import app.util.DisplayUtils
import app.databinding2.MapBinding
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.MapLocation
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapFragment :
    Hilt_MapFragment<MapBinding,EmptyViewModel>() , OnMapReadyCallback {
    private var map: GoogleMap? = null
    /**
     * Set by initMap from the permission outcome and read by onMapReady, which ignores it in
     * read-only mode.
     */
    private var myLocationEnabled: Boolean = false
    /**
     * Holds the marker currently on the map; updateMarker swaps it out so only one marker stays
     * visible.
     */
    private var selectedMarker: Marker? = null
    private var marker: Marker? = null
    /**
     * Invoked only by the edit-mode confirm branch, with the camera target's coordinates; both are
     * null if the map never became ready.
     */
    var callback: ((Double?,Double?)->Unit)? = null
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Cleared on each camera idle and refilled by updateAddress, so confirming before the geocoder
     * answers sends an empty address.
     */
    private var addressText: String = ""

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    /**
     * A MapView needs its lifecycle calls forwarded by hand: onCreate and onResume run before
     * getMapAsync, whose result arrives in onMapReady.
     */
    fun initMap(myLocationEnabled: Boolean) {
        if (binding?.mapView?.isActivated == true)
            return
        this.myLocationEnabled = myLocationEnabled
        binding?.mapView?.apply {
            onCreate(null)
            onResume()
            getMapAsync(this@MapFragment)
        }

    }
    /**
     * Returns a point only when both lat and lng are present; one missing coordinate gives null
     * and onMapReady uses the fallback position.
     */
    private fun getLatLng(): LatLng? {
        val latitude = mapLocation?.lat
        val longitude = mapLocation?.lng
        if (latitude != null && longitude != null) {
            return LatLng(latitude, longitude)
        }
        return null
    }
    /**
     * The new marker is added at the camera target before the old one is removed, leaving exactly
     * one; nothing happens while map is null.
     */
    private fun updateMarker() {
        map?.cameraPosition?.target?.apply {
            marker = map?.addMarker(MarkerOptions().position(LatLng(latitude,longitude))
                .icon(BitmapDescriptorFactory.defaultMarker()))
            selectedMarker?.remove()
            selectedMarker = marker
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MapBinding.inflate(inflater, container, false)

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. initMap gets true only when every requested permission was
     * granted, e.g. coarse granted but fine denied gives false.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        initMap(it.isNotEmpty() && it.none { it.value == false })
    }

    /**
     * Parsed lazily from the navigation arguments; null when the fragment has no arguments or none
     * was passed.
     */
    private val mapLocation: MapLocation? by lazy { arguments?.let { EditLocationFragmentArgs.fromBundle(it).mapLocation} }

    private val isReadOnly by lazy { arguments?.let {  EditLocationFragmentArgs.fromBundle(it).isReadOnly} ?: false}
    private val isEditMode by lazy { arguments?.let {  EditLocationFragmentArgs.fromBundle(it).isEditModel } ?: false}
    /**
     * Falls back to an empty string, which is what the title views show until geocoding fills
     * them.
     */
    private val address by lazy { arguments?.let {  EditLocationFragmentArgs.fromBundle(it).mapLocation?.address} ?: "" }

    override fun onFirstViewCreated() {
        // Edit mode shows the root layout directly and hides the title and navigation icon; other
        // editable modes use the bottom-sheet show listeners instead.
        if(isEditMode){
            applyBottomSheetHeight(0)
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.titleView?.visibility = View.GONE
            binding?.startIconsView?.visibility = View.GONE
        }
        else if (!isReadOnly)
        {
            applyShowListenerFlags()
            applyShowListener()
        }

        binding?.endIconsView?.setOnClickListener {
            // Re-initialises the map with the current permission state without asking the user
            // again.
            initMap(locationPermissions.all { requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
        }
        binding?.startIconsView?.setOnClickListener {
            // Both URLs take the current camera target, so navigation goes to whatever point the
            // map is centred on.
            val googleNavigationUrl = "google.navigation:q=${map?.cameraPosition?.target?.latitude},${map?.cameraPosition?.target?.longitude}"
            val webUrl = "https://www.google.com/maps/search/?api=1&query=${map?.cameraPosition?.target?.latitude},${map?.cameraPosition?.target?.longitude}"
            val intent = Intent(Intent.ACTION_VIEW) .apply { data = Uri.parse(googleNavigationUrl) }
            // Uses the navigation scheme when some app can handle it, otherwise opens the web
            // search URL.
            if (intent.resolveActivity(requireContext().packageManager) != null)
                startActivity(intent)
            else {
                val webI =Intent(Intent.ACTION_VIEW) .apply {  data = Uri.parse(webUrl) }
                startActivity(webI)
            }
        }

        binding?.titleView?.text = address
        binding?.subtitleView?.text = address
        if (isReadOnly)
        {
            binding?.buttonView?.visibility = View.GONE
        }
        val mSettings = settingsManager.settings
        // Places and the autocomplete field are set up only when the settings carry a non-empty
        // API key.
        mSettings?.externalServices?.googleMaps?.services?.googleMaps?.apiKey?.let { apiKey ->
            if (apiKey.isNotEmpty())
            {
                Places.initializeWithNewPlacesApiEnabled(requireContext(),apiKey)
                if (mapLocation?.isSupportLocationPlaces == true) {
                    binding?.frameView?.visibility = View.VISIBLE
                    val autocompleteFragment =
                        childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
                    autocompleteFragment.view?.setBackgroundColor(
                        Color.WHITE
                    )
                    // Only the name and location are requested, and onPlaceSelected reads only the
                    // location.
                    autocompleteFragment.setPlaceFields(
                        listOf(
                            Place.Field.DISPLAY_NAME, Place.Field.LOCATION
                        )
                    )
                    autocompleteFragment
                        .setOnPlaceSelectedListener(placeSelectedListener)
                    autocompleteFragment
                        .setActivityMode(AutocompleteActivityMode.OVERLAY)
                }
            }
        }
        binding?.buttonView?.apply {
            // Launching the permission request here is what eventually calls initMap and brings up
            // the map.
            permissionLauncher.launch(locationPermissions)
            // Label comes from the language map; it is null if the key is missing.
            text = languageWords.mobileApp.strings["confirm_address"]
            setOnClickListener {
                // Edit mode reports through callback, a missing mapLocation sends a fragment
                // result, and otherwise the parent EditLocationFragment receives the values
                // directly.
                if (isEditMode){
                    dismiss()
                    callback?.let {
                        it.invoke(map?.cameraPosition?.target?.latitude, map?.cameraPosition?.target?.longitude)
                    }
                }
                else if (mapLocation == null) {
                    // Whoever listens must use this request key and the "MAP_LOCATION" key to read
                    // the parcel.
                    setFragmentResult("EditCookieArgumentValue",Bundle().apply {
                        putParcelable("MAP_LOCATION", MapLocation(address = addressText,lat = map?.cameraPosition?.target?.latitude, lng =  map?.cameraPosition?.target?.longitude))
                    })
                    dismiss()
                }
                else {
                    (requireParentFragment() as? EditLocationFragment)?.initValues(
                        MapLocation(address = addressText,lat = map?.cameraPosition?.target?.latitude, lng =  map?.cameraPosition?.target?.longitude)
                    )
                    dismiss()
                }

            }
        }
    }

    private val placeSelectedListener = object : PlaceSelectionListener {
        override fun onPlaceSelected(place: Place) {
            // A place without a location falls back to the same fixed coordinates onMapReady uses.
            updatePosition(LatLng(place.location?.latitude ?: 24.1033273, place.location?.longitude ?: 46.0391843))
        }
        override fun onError(status: Status) { }
    }

    /**
     * Same as moveCamera: zoom level 17, then the marker is redrawn at the new centre.
     */
    private fun updatePosition(latLng: LatLng) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        updateMarker()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.uiSettings?.isRotateGesturesEnabled = true
        // Read-only mode never shows the my-location layer, whatever the permission result.
        map?.isMyLocationEnabled = if (isReadOnly) false else myLocationEnabled
        // Padding shrinks the usable map area, 80dp at the top and 60dp at the bottom, so the
        // camera target is the centre of the padded region.
        map?.setPadding(
            DisplayUtils.dpToPx(10f),
            DisplayUtils.dpToPx(80f),
            DisplayUtils.dpToPx(10f),
            DisplayUtils.dpToPx(60f)
        )
        // Falls back to a fixed default position when no location was passed in
        getLatLng()?.let {
            moveCamera(it)
        } ?: run {
            moveCamera(
                LatLng(24.1033273, 46.0391843)
            )
        }
        if (isReadOnly.not())
        {
            // Only editable modes track panning; in read-only mode the marker and address from the
            // arguments stay as first shown.
            map?.setOnCameraIdleListener {
                updateMarker()
                addressText = ""
                val position = map?.cameraPosition?.target ?: LatLng(0.0,0.0)
                // The listener overload of getFromLocation, available from API level 33, answers
                // asynchronously with up to one result.
                Geocoder(requireContext()).getFromLocation(position.latitude, position.longitude,1,
                    Geocoder.GeocodeListener {
                        updateAddress(it, position)
                    })
            }
        }
    }
    private fun moveCamera(latlng : LatLng){
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng,17f))
        updateMarker()
    }

    /**
     * Builds a comma-separated address from the first result only; an empty list leaves
     * addressText and the views unchanged.
     */
    private fun updateAddress(it: List<Address>,position : LatLng) {
        if (it.isNotEmpty())
        {
            val sb = StringBuilder()
            it[0].apply {
                // Non-empty address lines are appended with a bare comma after each.
                for (i in 0 until maxAddressLineIndex) {
                    val text = it[0].getAddressLine(i)
                    if (text.isNullOrEmpty().not())
                        sb.append(it[0].getAddressLine(i)).append(",")
                }

                // Each optional part is appended only when it is non-null and non-empty. Example:
                // with no address lines and only locality "A", adminArea "B" and countryName "C"
                // set, the result is "A, B, C, ".
                premises.takeIf { t -> t?.isNullOrEmpty()?.not() == true }?.apply {
                    sb.append(it[0].premises).append(", ")
                }

                subAdminArea.takeIf { text -> text?.isNullOrEmpty()?.not() == true }
                    ?.apply {
                        sb.append(it[0].subAdminArea).append(",")
                    }

                    locality.takeIf { text -> text?.isNullOrEmpty()?.not() == true }
                        ?.apply {
                            sb.append(it[0].locality).append(", ")
                        }

                    adminArea.takeIf { text -> text?.isNullOrEmpty()?.not() == true }
                        ?.apply {
                            sb.append(it[0].adminArea).append(", ")
                        }

                    countryName.takeIf { text -> text?.isNullOrEmpty()?.not() == true }
                        ?.apply {
                            sb.append(it[0].countryName).append(", ")
                        }
                    postalCode.takeIf { text ->  text?.isNullOrEmpty()?.not() == true}
                        ?.apply {
                            // Postal code goes last with no trailing separator.
                            sb.append(it[0].postalCode)
                        }
                }
            addressText = sb.toString()
            // Addresses may arrive on a background thread; the views are updated on the main thread
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.titleView?.text = addressText
                binding?.subtitleView?.text= addressText
            }
         }
    }
}
