/*
 * Shows one branch's details in a sheet: contact rows that dial a number, a list of working hours
 * and a map pinned at the branch. The branch arrives as a Parcelable under the "branch" argument
 * and is read lazily the first time it is used. onFirstViewCreated fills or hides each section and
 * then calls setUpMap. setUpMap requests the map only when both coordinates exist; the map then
 * calls back into onMapReady, which centres the camera and adds a marker.
 */
package com.elmerio.features.menuTheme.branchDetailsSheet

import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.menu.branch.WorkingHoursAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CardListBaseBinding
import javax.inject.Inject
import app.util.setOnClick

@AndroidEntryPoint
class BranchDetailsSheetFragment : Hilt_BranchDetailsSheetFragment<CardListBaseBinding, EmptyViewModel>(), OnMapReadyCallback {

    /**
     * Set only in onMapReady, so it stays null until the map has loaded and never loads when the
     * branch has no coordinates.
     */
    var map: GoogleMap? = null
    /**
     * Looked up in onFirstViewCreated before setUpMap runs; setUpMap needs it to request the map.
     */
    var mapFragment: SupportMapFragment? = null

    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * Null when the fragment has no arguments or no "branch" entry; every section then ends up
     * hidden or left as it is.
     */
    private val branch by lazy { this.arguments?.getParcelable<Branch>("branch") }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardListBaseBinding {
        return CardListBaseBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    private val workingHoursAdapter = WorkingHoursAdapter()
    private val viewModel: EmptyViewModel by viewModels()

    /**
     * The map fragment is found first, because setUpMap at the end of this method asks it for the
     * map.
     */
    override fun onFirstViewCreated() {
        mapFragment = childFragmentManager.findFragmentById(R.id.branchMap) as SupportMapFragment?

        // Contact details section
        branch?.let { branch ->
            branch.contacts?.let { contacts ->
                // Contact WhatsApp
                if (contacts.whatsapp?.isNotEmpty() == true) {
                    // Each of the three contact rows follows the same rule: a non-empty value sets
                    // the row title and makes a tap open the dialer with a tel: URI; a null or
                    // empty value hides the row.
                    binding?.firstStatView?.apply {
                        this.setTitle(contacts.whatsapp)
                        this.setOnClick {
                            requireContext().startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contacts.whatsapp}")))
                        }
                    }
                }else
                    binding?.firstStatView?.visibility = View.GONE


                // Working hours section
                binding?.titleView?.text = languageWords.pages.checkout["working_hours"]

                binding?.footerView?.text = languageWords.pages.checkout["contact_information"]

                // Contact Phone
                if (contacts.phone?.isNotEmpty() == true) {
                    binding?.secondStatView?.apply {
                        this.setTitle(contacts.phone)
                        this.setOnClick {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contacts.phone}")))
                        }
                    }
                }else
                    binding?.secondStatView?.visibility = View.GONE

                // Contact Telephone
                if (contacts.telephone?.isNotEmpty() == true) {
                    binding?.thirdStatView?.apply {
                        this.setTitle(contacts.telephone)
                        this.setOnClick {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contacts.telephone}")))
                        }
                    }
                }else
                    binding?.thirdStatView?.visibility = View.GONE

            }
        }



        // Working hours are shown only when the list is non-empty; when it is null or empty, the
        // title and the list are hidden together.
        if (!(branch?.workingHours.isNullOrEmpty())) {
            updateWorkingHours(branch?.workingHours ?: arrayListOf())
        } else {
            binding?.titleView?.visibility = View.GONE
            binding?.itemList?.visibility = View.GONE
        }

        setUpMap()
    }

    /**
     * Called by the map fragment after getMapAsync, only when setUpMap found both coordinates.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        googleMap.uiSettings?.let { settings ->
            try {
                settings.isMapToolbarEnabled = false
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        val latitude = branch?.location?.lat
        val longitude = branch?.location?.lng

        // The coordinates are checked again here because branch is nullable; zoom 17 frames the
        // surrounding streets.
        if (latitude != null && longitude != null) {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude, longitude),
                    17f // Zoom level (1 = world view, 20 = building view)
                )
            )

            // After moveCamera the camera target is the branch location, so the marker is placed
            // at the branch's coordinates.
            map?.cameraPosition?.let { cameraPosition ->
                cameraPosition.target?.let {
                    map?.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)).icon(BitmapDescriptorFactory.defaultMarker()))
                }
            }
        }
    }

    private fun setUpMap() {
        // view map location
        if ((branch?.location?.lat != null) && (branch?.location?.lng != null)) {
            // initialize map request
            mapFragment?.getMapAsync(this)
        } else {
            binding?.cardView?.visibility = View.GONE
        }
    }


    /**
     * The adapter's list is cleared before the new days are added, so a repeat call replaces the
     * hours instead of appending to them. The adapter and layout manager are set on the list on
     * every call.
     */
    private fun updateWorkingHours(days: ArrayList<Branch.WorkingHour>) {
        workingHoursAdapter.run {
            workingHours.clear()
            workingHours.addAll(days)
            notifyDataSetChanged()
        }
        binding?.itemList?.run {
            adapter = workingHoursAdapter
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            setItemViewCacheSize(20)
        }
    }


}
