/*
 * Map screen for choosing where a new or edited address lies, then naming and saving it.
 * onDataReady starts the MapView and asks for the map. onMapReady centres it on the passed branch,
 * else on the device's last known location when permission was granted. Each map tap or Places
 * autocomplete result then moves the camera and replaces the marker. The confirm button opens the
 * name sheet, whose callback asks the view model to save. The resulting AddressAdded or
 * AddressUpdated action publishes a fragment result under "add_new_location" and navigates up.
 */
package com.elmerio.features.menuTheme.addNewAddress

import actions.AddressAdded
import actions.AddressUpdated
import actions.OpenPlacesSearch
import android.app.Activity
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.data.ScreenName as ScreenType
import app.data.SetUpActionBarEvent
import app.data.ShowLoaderEvent as ShowLoadingEvent
import app.data.UiAction
import app.databinding2.MapButtonBinding
import javax.inject.Inject
import app.util.DimensionUnit
import app.util.StoreSettingsReader as SettingsManager
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.getPrimaryColor

@AndroidEntryPoint
class AddNewAddressFragment : Hilt_AddNewAddressFragment<MapButtonBinding, AddNewAddressViewModel>(), OnMapReadyCallback {

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Null until onMapReady; every use goes through a safe call, so earlier calls do nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * After each updateMarker this and previousMarker refer to the same marker; previousMarker is
     * kept only so the next call can remove it, leaving one marker on the map.
     */
    private var selectedMarker: Marker? = null
    private var previousMarker: Marker? = null
    /**
     * Set from the "isHavePermissions" argument in onCreate; it gates the my-location layer and
     * the last-location lookup.
     */
    private var havePermissions: Boolean = false
    /**
     * The branch being edited, or null for a new address; its id picks add or update in the view
     * model.
     */
    private val branchArgument by lazy {
        arguments?.getParcelable<Branch>("data")
    }
    /**
     * Kept so returnBranchResult can close the sheet before leaving the screen.
     */
    private var nameSheet : AddAddressNameSheetFragment? =null
    private val locationClient by lazy(LazyThreadSafetyMode.NONE) {
        context?.let { LocationServices.getFusedLocationProviderClient(it) }
    }
    val viewModel: AddNewAddressViewModel by viewModels()
    override fun createViewModel() = viewModel

    /**
     * The listener gets the flag and the saved branch together; dismissAllowingStateLoss avoids an
     * exception if state was already saved.
     */
    fun returnBranchResult(item : Branch?, isNewAddress : Boolean){
        val result = bundleOf("isNewAddress" to isNewAddress, "data" to item)
        setFragmentResult("add_new_location", result)
        nameSheet?.dismissAllowingStateLoss()
        findNavController().navigateUp()
    }

    /**
     * Registered while the fragment is constructed, before it is created; results without data or
     * not RESULT_OK are ignored.
     */
    private val autocompleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        val intent = result.data ?: return@registerForActivityResult

        if (result.resultCode != Activity.RESULT_OK)
            return@registerForActivityResult

        val place: Place = Autocomplete.getPlaceFromIntent(intent)

        // A place without a location leaves the map as it is.
        place.location?.apply {
            moveCamera(latitude, longitude)
        }
    }

     /**
      * Reads the camera target rather than a tap point; moveCamera moves the camera first, so the
      * target is the requested point. The new marker is added before the old one is removed.
      */
     fun updateMarker() {
        val target = googleMap?.cameraPosition?.target ?: return
        val loc = LatLng(target.latitude, target.longitude)
        if (context == null)
            return

        selectedMarker = googleMap?.addMarker(MarkerOptions().position(loc).icon(BitmapDescriptorFactory.defaultMarker()).anchor(0.5f, 0.5f))
        previousMarker?.remove()
        previousMarker = selectedMarker
    }

    private fun moveCamera(lat: Double, lng: Double) {
        // Zoom 14 is applied on every move, so a map tap also resets any zoom the user set.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 14f))
        updateMarker()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // A RemoteException is rethrown as the unchecked RuntimeRemoteException.
        try {
            map.isMyLocationEnabled = havePermissions
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val lat = branchArgument?.lat
        val lng = branchArgument?.lng

        if (lat != null && lng != null) {
            moveCamera(lat, lng)
        } else if (havePermissions) {
            // A null last location moves the camera to 0.0, 0.0.
            locationClient?.lastLocation?.addOnSuccessListener { location -> moveCamera(location?.latitude ?: 0.0, location?.longitude ?: 0.0) }
        }
        googleMap?.setOnMapClickListener {
            moveCamera(it.latitude, it.longitude)
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoadingEvent -> binding?.button?.setLoading(action.showLoader, true)

            is AddressAdded -> returnBranchResult(action.branch,true)
            is AddressUpdated -> returnBranchResult(action.branch,false)

            is OpenPlacesSearch -> if (Places.isInitialized()) { // Check if Places is initialized

                // Only the name and location are requested; only the location is read in
                // autocompleteLauncher.
                val fields = listOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION)

                val intent =
                    Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                        .build(requireContext())

                autocompleteLauncher.launch(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        havePermissions = arguments?.getBoolean("isHavePermissions") ?: false

        val key =settingsManager.settings?.externalServices?.googleMaps?.services?.googleMaps?.apiKey.orEmpty()

        // Any non-empty key passes, whitespace included, because of the second check; without a
        // key Places stays uninitialised and OpenPlacesSearch does nothing.
        if (key.isNotBlank() || key.isNotEmpty())
            Places.initializeWithNewPlacesApiEnabled(requireContext(), key)

        // Listens on the grandparent's fragment manager; the host's action (its search icon's
        // OpenPlacesSearch) sent under "child_cation" is handled here.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation", this) { _, bundle ->
            BundleCompat.getParcelable(bundle, "child_cation", UiAction::class.java)?.let { onActionReceived(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so coming back to this screen sets up its action bar again.
        dispatchActionToParent(SetUpActionBarEvent(ScreenType.ADD_NEW_ADDRESS), false)
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    // Before super, which drops the binding.
    override fun onDestroy() {
        binding?.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MapButtonBinding.inflate(inflater, container, false)

    override fun onDataReady() {
        binding?.run {
            with(mapView){
                // The MapView starts with no saved state and is resumed at once; later resumes and
                // pauses are forwarded by onResume and onPause.
                onCreate(null)
                onResume()
                getMapAsync(this@AddNewAddressFragment)
            }

            button.run {
                background= UiFactory.createRoundedDrawable(radius = applyDimensionUnit(8f,
                    DimensionUnit.DP) , fillColor = getPrimaryColor())
                text = languageWords.mobileApp.strings["confirm_address"]
                setOnClickListener {
                    // Confirming in the sheet saves the address under the entered name.
                    nameSheet= AddAddressNameSheetFragment{
                        saveAddress(it)
                    }
                    nameSheet?.show(childFragmentManager,"")
                }

            }
        }
    }

    /** Saves the address under [name] at the marker (else the map's centre, else where the edited address was). */
    private fun saveAddress(name: String) {
        // Example: with no marker the camera centre is used; only if the map is not ready does it
        // fall back to the edited branch's coordinates, then to 0.0.
        val point: LatLng? = selectedMarker?.position ?: googleMap?.cameraPosition?.target
        viewModel.saveAddress(branchArgument, name, point?.latitude ?: branchArgument?.lat ?: 0.0, point?.longitude ?: branchArgument?.lng ?: 0.0)
    }
}
