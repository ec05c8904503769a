/*
 * Lets the user pick a point on a map and name it, then returns the name and coordinates to the
 * calling activity as its result. The MapView is driven by hand from this fragment's lifecycle
 * callbacks. Once the map is ready, it centres on the branch's coordinates, or else on the
 * device's last known location when permissions were granted. After the map has loaded, each time
 * the camera stops a marker is redrawn at the map centre. The point that is returned is the camera
 * target, not a stored marker position. A search action in the options menu opens place
 * autocomplete and moves the camera to the chosen place.
 */
package com.elmerio.controller.fragments.restaurant.addNewAddress

import app.util.UiFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.elmerio.batonia.R
import com.elmerio.model.AppSetting
import com.elmerio.model.BranchRestaurant
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.utils.BaseViewModel
import com.elmerio.widgets.ElmerioIcons
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAddNewAddressBinding
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.getPrimaryColor
import helpers.AppUtils
import helpers.JsonUtils
import localization.StringUtils
import javax.inject.Inject

@AndroidEntryPoint
class AddNewAddressFragment : Hilt_AddNewAddressFragment(), OnMapReadyCallback {

    /**
     * Decoded from the "branch" JSON argument on first use in onMapReady; it is null when the
     * argument is absent.
     */
    private val branch: BranchRestaurant? by lazy {
        arguments?.getString("branch")?.let { JsonUtils.fromJson(BranchRestaurant::class.java, it) }
    }

    companion object {
        const val defaultValue = 0
    }

    @Inject
    lateinit var appSetting: AppSetting
    private var googleMap: GoogleMap? = null
    private var marker: Marker? = null
    /**
     * Holds the marker just added while the previous one in marker is removed.
     */
    private var newMarker: Marker? = null

    /**
     * Read from the "isHavePermissions" argument, false by default; it gates the my-location layer
     * and the last-location lookup.
     */
    private var havePermissions: Boolean = false
    /**
     * Kept so the name callback can dismiss the sheet it belongs to.
     */
    private var nameBottomSheet: AddAddressNameBottomSheetFragment? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Non-OK results and places without coordinates leave the map
     * unchanged.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    Autocomplete.getPlaceFromIntent(data).latLng?.let {
                        moveCamera(it.latitude, it.longitude)
                    }
                }
            }
        }

    /**
     * Lazy because requireActivity() throws until the fragment is attached.
     */
    private val locationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        havePermissions = arguments?.getBoolean("isHavePermissions") ?: false

        val apiKey = appSetting.services?.googleMaps?.apiKey

        // With a missing or empty key, Places is not initialized and the options menu is never
        // requested, so the search action does not appear.
        apiKey?.let {
            if (apiKey.isNotEmpty()){
                setHasOptionsMenu(true)
                Places.initialize(requireContext(), apiKey)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        (getViewBinding() as? FragmentAddNewAddressBinding)?.mapView?.onResume()
    }

    override fun onPause() {
        (getViewBinding() as? FragmentAddNewAddressBinding)?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        (getViewBinding() as? FragmentAddNewAddressBinding)?.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The my-location layer needs location permission, so it follows the passed flag.
        googleMap.isMyLocationEnabled = havePermissions
        val lat = branch?.lat
        val lng = branch?.lng
        if (lat != null && lng != null) {
            moveCamera(lat, lng)
        } else if (havePermissions) {
            // The task can yield a null location, in which case the camera stays at its default
            // position.
            locationClient.lastLocation?.addOnSuccessListener { location ->
                location?.let { moveCamera(it.latitude, it.longitude) }
            }
        }
        // The idle listener is only attached after loading, so earlier camera moves rely on
        // moveCamera calling updateMarker itself.
        this.googleMap?.setOnMapLoadedCallback {
            this.googleMap?.setOnCameraIdleListener {
                updateMarker()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Replaces the save item's look with an icon view; its click listener, not menu selection,
        // starts the search.
        context?.let { con ->
            val menuItem = menu.findItem(R.id.menu_save)
            ElmerioIcons(con, null).apply {
                text = "\uef09"
                gravity = Gravity.CENTER
                // 16 dp of horizontal padding on each side of the icon.
                val padding = dpToPx(16f)
                textSize = 18f
                setTextColor(AppSettingsHolder.getInstance().getIconColor())
                setPadding(padding, 0, padding, 0)
                layoutParams = AppUtils.defaultLayoutParams()
                setOnClickListener {
                    // Opens the place search and moves the map to the chosen place
                    activityResultLauncher.launch(
                        Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, listOf(Place.Field.LAT_LNG))
                            .build(requireContext())
                    )
                }
                menuItem.actionView = this
            }
        }
    }

    override fun createBinding(): ViewBinding =
        FragmentAddNewAddressBinding.inflate(layoutInflater).let {
            it.lifecycleOwner = this
            it
        }

    /**
     * The MapView gets null saved state and is resumed right away so the map shows on first view;
     * getMapAsync later calls onMapReady.
     */
    override fun onFirstViewCreated() {
        (getViewBinding() as FragmentAddNewAddressBinding).mapView.onCreate(null)
        (getViewBinding() as FragmentAddNewAddressBinding).mapView.onResume()
        (getViewBinding() as FragmentAddNewAddressBinding).mapView.getMapAsync(this)

        (getViewBinding() as FragmentAddNewAddressBinding).tvConfirm.apply {
            background = UiFactory.createRoundedDrawable(
                radius = dpToPxFloat(8f),
                fillColor = getPrimaryColor(),
            )

            // Label comes from the "confirm_address" entry of the checkout page words.
            text = StringUtils.getString("confirm_address", getLanguageWords().pages.checkout)
            setOnClickListener {
                // A new sheet is built on each tap. The callback reads the camera target when the
                // name is confirmed, not when the sheet opens; if the map is not ready yet, both
                // coordinates are null.
                val nameBottomSheet = AddAddressNameBottomSheetFragment { name ->
                    val latLng = googleMap?.cameraPosition?.target
                    Intent().apply {
                        putExtra("addressName", name)
                        putExtra("lat", latLng?.latitude)
                        putExtra("lng", latLng?.longitude)
                    }.run {
                        // The result is set before finish() so the caller receives RESULT_OK with
                        // these extras.
                        requireActivity().setResult(Activity.RESULT_OK, this)
                        requireActivity().finish()
                    }

                    this@AddNewAddressFragment.nameBottomSheet?.dismiss()
                }

                // Stored in the field so the callback above can reach and dismiss this instance.
                this@AddNewAddressFragment.nameBottomSheet = nameBottomSheet

                nameBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    nameBottomSheet.tag
                )
            }
        }
    }

    /**
     * Adds the new marker at the camera target before removing the old one, so one marker stays on
     * the map. Nothing happens when the fragment is detached or the map is not ready.
     */
    private fun updateMarker() {
        googleMap?.cameraPosition?.target?.let {
            if (context != null) {
                newMarker = googleMap?.addMarker(
                    MarkerOptions()
                        .position(LatLng(it.latitude, it.longitude))
                        .icon(BitmapDescriptorFactory.defaultMarker())
                        .anchor(0.5f, 0.5f)
                )
                marker?.remove()
                marker = newMarker
            }
        }
    }

    /**
     * Zoom 14; it calls updateMarker directly because the idle listener may not be attached yet.
     */
    private fun moveCamera(lat: Double, lng: Double) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 14f))
        updateMarker()
    }

    override fun getViewModelClass() = BaseViewModel::class.java
}
