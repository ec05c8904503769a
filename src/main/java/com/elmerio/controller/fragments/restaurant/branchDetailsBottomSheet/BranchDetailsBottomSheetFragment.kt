/*
 * Shows a branch's details in a bottom sheet: contact rows that dial a number or open a chat link,
 * a list of working hours, and a small map pinned at the branch location. The branch arrives as a
 * JSON string argument, and each section whose data is missing is hidden. The map comes from a
 * child SupportMapFragment and is only requested when both coordinates exist. onMapReady then
 * centres the map and pins it.
 */
package com.elmerio.controller.fragments.restaurant.branchDetailsBottomSheet

import android.content.Intent
import android.net.Uri
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.BranchRestaurant
import com.elmerio.utils.BaseViewModel
import app.menu.branch.WorkingHoursAdapter
import databinding.BottomSheetFragmentBranchDetailsBinding
import extensions.gone
import helpers.JsonUtils

class BranchDetailsBottomSheetFragment : NewBaseBottomSheetFragment(), OnMapReadyCallback {

    companion object{
        private const val defaultValue = 0
    }

    /**
     * One adapter per sheet instance, filled once in onDataReady.
     */
    private val workingHoursAdapter = WorkingHoursAdapter()

    /**
     * The elvis covers both a missing argument and a null parse result, so branch is never null
     * despite its nullable type.
     */
    private val branch: BranchRestaurant? by lazy {
        arguments?.getString("branch")?.let { JsonUtils.fromJson(BranchRestaurant::class.java, it) } ?: BranchRestaurant()
    }

    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun onDataReady() {
        val currentBinder = binding as BottomSheetFragmentBranchDetailsBinding

        // Looked up in the child fragment manager; when it is not found, getMapAsync below is
        // skipped.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?

        branch?.contacts?.let {
            if (it.whatsapp.isNullOrEmpty()){
                currentBinder.tvWhatsapp.gone(true)
            }else {
                currentBinder.tvWhatsapp.setTitle(it.whatsapp)

                // The stored number is put unchanged into the wa.me link path.
                currentBinder.tvWhatsapp.setOnClickListener{ _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/${it.whatsapp}")))
                }
            }

            // Both titles come from the checkout page words and are only set when contacts exist.
            currentBinder.tvWorkingHours.text = useActivityViewModel.pages.checkout.get("working_hours")

            currentBinder.tvContactInformation.text = useActivityViewModel.pages.checkout.get("contact_information")

            if (it.phone.isNullOrEmpty()){
                currentBinder.tvPhone.gone(true)
            }else{
                currentBinder.tvPhone.setTitle(it.phone)
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so it needs no call permission.
                currentBinder.tvPhone.setOnClickListener{ _ ->
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.phone}")))
                }
            }

            if (it.telephone.isNullOrEmpty()){
                currentBinder.tvTelephone.gone(true)
            }else{
                currentBinder.tvTelephone.setTitle(it.telephone)
                currentBinder.tvTelephone.setOnClickListener{ _ ->
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.telephone}")))
                }
            }
        }

        // Null and empty lists both hide the title and the list together.
        if (branch?.workingHours.isNullOrEmpty()){
            currentBinder.tvWorkingHours.gone(true)
            currentBinder.rvWorkingHours.gone(true)
        }else {
            workingHoursAdapter.setItems(branch?.workingHours ?: arrayListOf())
            currentBinder.rvWorkingHours.adapter = workingHoursAdapter
            currentBinder.rvWorkingHours.setItemViewCacheSize(20)
        }

        val location = branch?.location
        // If location is null the first test is already true, so location.lng is only read on a
        // non-null location; the whole card is hidden when either coordinate is missing.
        if (location?.lat == null || location.lng == null){
            currentBinder.cardContainer.gone(true)
        }else {
            mapFragment?.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        this.googleMap = googleMap

        // Turns off the map toolbar buttons that would open an external maps app.
        googleMap.uiSettings?.isMapToolbarEnabled = false

        branch?.location?.let { location ->
            val lat = location.lat
            val lng = location.lng
            if (lat != null && lng != null) {
                // Zoom 17. Because moveCamera is immediate, the camera target read next is this
                // same coordinate, so the marker lands on the branch.
                this.googleMap?.moveCamera( CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 17f))


                this.googleMap?.cameraPosition?.target?.let {
                    this.googleMap?.addMarker(
                        MarkerOptions()
                            .position(LatLng(it.latitude, it.longitude))
                            .icon(BitmapDescriptorFactory.defaultMarker())
                    )
                }

            }
        }
    }


    override fun createBinding(): ViewBinding =
        BottomSheetFragmentBranchDetailsBinding.inflate(layoutInflater).let {
            it.lifecycleOwner = this
            it
        }
}
