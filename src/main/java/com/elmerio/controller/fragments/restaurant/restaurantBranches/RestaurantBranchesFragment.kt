/*
 * Screen that shows a restaurant's branches, the user's saved addresses and a home-page photo
 * slider, all backed by the three adapters in RestaurantBranchesViewModel. The first time the view
 * is created, it fills the adapters from ApiCache entries so content appears at once. It then
 * starts network loads for branches and the home page and wires up click and fragment-result
 * handlers. setBranches, setAddresses and bindHomePageSlider each save the incoming list through
 * ProductDetailsStore under the key it was read from, then refresh their adapter. pendingBranch
 * belongs to the location-permission flow: it is passed to NavigationHelper after a grant or a
 * denial and then cleared.
 */
package com.elmerio.controller.fragments.restaurant.restaurantBranches

import app.util.UiFactory
import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import a7.cornerRadii
import a7.viewDimension
import a7.viewMarginPadding
import a7.viewThemeColor
import ah.AddressEditHandler
import ah.AddressOptionsHandler
import ah.AddressSelectHandler
import ah.BranchClickHandler
import ah.BranchRefreshHandler
import ah.DeliveryOptionClickListener
import ah.HomePageResponseObserver
import ah.ResponseEventHandler
import c0.NavigationHelper
import cd.instance
import cd.isShimmering
import cd.localized
import cd.toHomePageModels
import com.google.gson.j_2
import androidx.lifecycle.liveData
import com.elmerio.bases.NewBaseFragment
import com.elmerio.batonia.R
import com.elmerio.model.BranchRestaurant
import com.elmerio.model.ResponseListModel
import com.elmerio.model.SettingAbout
import com.elmerio.model.components.Settings
import com.elmerio.model.components.enums.ComponentType
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.widgets.ElmerioIcons
import d.fromJson
import d.wrapContentParams
import gn.PermissionRequestData
import gn.RunOnPermissionGranted
import h0.ApiCache
import kotlinx.coroutines.Dispatchers
import hn.FragmentPermissionsHelper
import jf.ViewClickAction
import jf.ViewClickHandler
import ji.FragmentRestaurantBranchesBinding
import oi.HomePageLoadTask
import oi.HomePageRepository
import pi.ProductDetailsStore
import pub.devrel.easypermissions.EasyPermissions
import re.ViewClickCommand
import vi.SpacingItemDecoration

class RestaurantBranchesFragment : NewBaseFragment<FragmentRestaurantBranchesBinding, RestaurantBranchesViewModel>(), EasyPermissions.PermissionCallbacks {
    /**
     * Does nothing; items reach the adapters through the set and bind methods below.
     */
    override fun onItemsLoaded(items: ArrayList<*>?) {
      return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }


    override fun getViewModelClass() = RestaurantBranchesViewModel::class.java
    var selectedBranch: BranchRestaurant? = null
    /**
     * Holds the branch that is waiting on the location-permission outcome. Both outcome paths pass
     * it on and then reset it to null, so each branch is used once.
     */
    var pendingBranch: BranchRestaurant? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.let { ctx ->

            ApiCache(ctx).getList(SettingAbout::class.java, "settings_about_api").firstOrNull{ it.type == SettingAbout.ContactType.ContactLinks }?.items?.let{
                // The menu is inflated only when the cached settings_about_api list has a
                // ContactLinks entry with at least one item. Otherwise the menu stays empty and
                // super is not called.
                if (it.isNotEmpty()){
                    inflater.inflate(R.menu.profile_menu, menu)
                    super.onCreateOptionsMenu(menu, inflater)
                    context?.let { c ->
                        menu.findItem(R.id.menu_save).let { item ->
                            val save = ElmerioIcons(c,null).apply {
                                text = "\uEE41"
                                gravity = Gravity.CENTER
                                val horizontalPadding = viewMarginPadding(16f)
                                textSize = 18f
                                setTextColor(AppSettingsHolder.getInstance().iconColor)
                                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                                layoutParams = wrapContentParams()
                                setOnClickListener(ViewClickHandler(1, this@RestaurantBranchesFragment))
                            }
                            // With this icon set as the save item's action view, taps on the item
                            // reach the ViewClickHandler attached above.
                            item.actionView = save
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): FragmentRestaurantBranchesBinding {
        val binding = FragmentRestaurantBranchesBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = useActivityViewModel
        return binding
    }
    override fun onStart() {
        super.onStart()
        // Rebinds every address row on each start, which picks up any change made to the list
        // while the fragment was stopped.
        viewModel.addressesAdapter.notifyDataSetChanged()
        // Refetches branches with cache 2 only when no shimmer is running and the branch list has
        // at most one child, for example an empty list. With two or more rows on screen, nothing
        // is requested.
        if (!isShimmering() && (binding.branchesRecycler.childCount <= 1)) viewModel.fetchData(this, 2)
        fragmentActionListener?.onFragmentFunctionRequest(FragmentFunctionType.SetLogo, null)
    }


    override fun onFirstViewCreated() {
        // layoutManager is assigned further down in this block, so the check makes the whole setup
        // run once per view; later calls find it set and skip.
        if (binding.photosRecycler.layoutManager == null) {

            // Starts the network load with cache 1, while the lines below show cached data
            // straight away.
            viewModel.fetchData(this, 1)
            val model = viewModel
            val ctx = requireContext()
            val owner = viewLifecycleOwner
            val repository = HomePageRepository()
            // The home-page load runs on the IO dispatcher inside liveData. The result is observed
            // through the view lifecycle, so it stops arriving once the view is destroyed.
            liveData(Dispatchers.IO, block = HomePageLoadTask(0, 1, repository, null))
                .observe(owner, HomePageResponseObserver(model, ctx))

            // Cached lists are bound before any network reply arrives. Both setters drop inactive
            // entries and write the filtered list back.
            setBranches(ApiCache(requireContext()).getList(BranchRestaurant::class.java, "branches_api"))
            setAddresses(ApiCache(requireContext()).getList(BranchRestaurant::class.java, "my_address_api"))

            viewModel.addressesAdapter.onEdit = AddressEditHandler(this)

            viewModel.addressesAdapter.onOptionSelected = AddressOptionsHandler(this)

            viewModel.branchesAdapter.onBranchClick = BranchClickHandler(this)

            viewModel.addressesAdapter.onSelect = AddressSelectHandler(this)

            viewModel.branchesAdapter.onRefresh = BranchRefreshHandler(this)

            viewModel.responseCallback = ResponseEventHandler(this)


            binding.addAddressView.apply {
                background = UiFactory.createRoundedDrawable(
                    radius = viewDimension(8f),
                    fillColor = R.color.light_border.viewThemeColor(this)
                )
            }
            binding.sheetContainer.apply {
                val topRadius = viewDimension(18f)
                val drawable: GradientDrawable = UiFactory.createRoundedDrawable(
                    strokeWidth = viewMarginPadding(2f),
                    strokeColor = R.color.lighter_border.viewThemeColor(this),
                    radius = viewDimension(32f),
                    fillColor = R.color.white.viewThemeColor(this)
                )
                // setCornerRadii replaces the uniform 32 radius with per-corner values: two
                // corners get topRadius (18) and two get 0.
                drawable.setCornerRadii(cornerRadii(topRadius, topRadius, 0f, 0f))
                background = drawable
            }


            (useActivityViewModel.pages.checkout["delivery_option"] as String).let {
                // The label comes from the activity's checkout strings. The as String cast throws
                // if the entry is missing or is not a string.
                binding.deliveryView.apply {
                    binding.icon.text = "\uEF32"
                    binding.title.text = it
                }
            }
            (useActivityViewModel.pages.checkout["pickup_option"] as String).let {
                binding.pickupView.apply {
                    binding.icon.text = "\uE95F"
                    binding.title.text = it
                }
            }
            // Cached home-page data fills the slider at once. bindHomePageSlider saves it back
            // under the same key and adds photos only while the adapter is empty.
            val list = ApiCache(requireContext()).getList(j_2::class.java, "home_page_api")
            ResponseListModel(list).let {
                bindHomePageSlider(it)
            }

            binding.photosRecycler.apply {
                adapter = viewModel.photosAdapter
                setHasFixedSize(true)
                setItemViewCacheSize(5)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            LinearSnapHelper().attachToRecyclerView(binding.photosRecycler)

            binding.branchesRecycler.apply {
                adapter = viewModel.branchesAdapter
                val smallSpace = viewMarginPadding(4f)
                val largeSpace = viewMarginPadding(14f)
                addItemDecoration(SpacingItemDecoration(intArrayOf(smallSpace, smallSpace, largeSpace, largeSpace)))
            }

            binding.deliveryView.setOnClickListener(DeliveryOptionClickListener(this))

            binding.pickupView.setOnClickListener(ViewClickCommand(3, this))

            binding.addAddressView.setOnClickListener(ViewClickAction(3, this))

            // Receives an address saved by another screen under the add_new_location key. Results
            // are delivered only while this fragment is at least started.
            parentFragmentManager.setFragmentResultListener("add_new_location", this, FragmentResultListener { _: String, b: Bundle ->
                val data = b.getString("data")
                // A missing data string yields null, and the whole result is then ignored.
                val address = if (data != null) fromJson(BranchRestaurant::class.java, data) as BranchRestaurant? else null
                // Defaults to true, so a result without this flag is treated as a new address.
                val isNewAddress = b.getBoolean("isNewAddress", true)
                address?.let { addr ->
                    with(viewModel.addressesAdapter){
                        var index = 0
                        // A new address goes to the top of the list. An edited address replaces
                        // the entry with the same id at that entry's position and copies its
                        // isSelected, so the current selection survives the edit. If several
                        // entries share the id, the last match's position is used.
                        if (isNewAddress) addresses.add(0, addr) else {
                            addresses.forEachIndexed { position, branchRestaurant ->
                                if (branchRestaurant.id == addr.id){
                                    addr.isSelected = branchRestaurant.isSelected
                                    index = position
                                }
                            }
                            addresses.removeAt(index)
                            addresses.add(index, addr)
                        }
                        notifyDataSetChanged()
                    }

                }
            })
        }
    }

    @RunOnPermissionGranted(1000)
    internal fun getLocationPermissions() {
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Both coarse and fine location must already be granted; if either is missing, the request
        // below is made with code 1000, the same value as the annotation.
        if (EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            // pendingBranch?.instance() passes null when no branch is pending. Clearing the field
            // afterwards stops a later result from reusing it.
            NavigationHelper.handleLocationPermissionResult(this, true, pendingBranch?.instance())
            pendingBranch = null
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequestData(
                    FragmentPermissionsHelper(this),
                    permissions.copyOf(),
                    1000,
                    localized("location_rationale", useActivityViewModel.mobileApp.strings),
                    localized("ok", useActivityViewModel.common.elements),
                    localized("cancel", useActivityViewModel.common.elements)
                )
            )
        }
    }

    /**
     * Makes the same NavigationHelper call as the granted path but with false, then clears
     * pendingBranch.
     */
    override fun f(perms: List<String>) {
        NavigationHelper.handleLocationPermissionResult(this, false, pendingBranch?.instance())
        pendingBranch = null

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which dispatches it to this fragment's
        // PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    /**
     * Saves the response under home_page_api, then uses the first photos_slider component. A null
     * response, a missing context or no such component means nothing further happens.
     */
    fun bindHomePageSlider(response: ResponseListModel<j_2>?) {
        context?.let { ctx ->
            response?.data?.let { data ->
                ProductDetailsStore().saveList(ctx,data,"home_page_api")
                data.toHomePageModels().firstOrNull { it.type == ComponentType.photos_slider}?.settings?.let { settings ->
                    if (viewModel.photosAdapter.photos.isEmpty()) {
                        binding.photosRecycler.apply {
                            val horizontalDefaultPadding = viewMarginPadding(8f)
                            val horizontalSidePadding = viewMarginPadding(4f)
                            // sides uses 4 and boxed uses 8 (both through viewMarginPadding) as
                            // the last two spacing values; any other design gets no decoration.
                            if (settings.design?.photosSliderDesign == Settings.PhotosSliderDesign.sides)
                                addItemDecoration(SpacingItemDecoration(intArrayOf(0, 0, horizontalSidePadding, horizontalSidePadding)))
                            else if (settings.design?.photosSliderDesign == Settings.PhotosSliderDesign.boxed)
                                addItemDecoration(SpacingItemDecoration(intArrayOf(0, 0, horizontalDefaultPadding, horizontalDefaultPadding)))
                        }
                        val photoSlider = settings.imagesUrl
                        // Drops entries that have no image; this edits settings.imagesUrl in
                        // place.
                        photoSlider.removeAll(ImagelessPhotoFilter)
                        with(viewModel.photosAdapter) {
                            sliderDesign = settings.design?.photosSliderDesign
                            imageDimension = settings.design?.imageDimension
                            photos.clear()
                            photos.addAll(photoSlider)
                            notifyDataSetChanged()
                        }
                    }
                    // Runs on every call, even when photos were already loaded, so the indicator
                    // always matches the adapter's photo count.
                    binding.pagerIndicator.updateIndicator(
                        binding.photosRecycler,
                        viewModel.photosAdapter.photos.size,
                        true
                    )
                }
            }
        }
    }


    /**
     * Removes inactive branches from the given list in place, saves the result under branches_api
     * and replaces the adapter's branches. For example, 5 branches with 2 inactive are stored and
     * shown as 3. A null response leaves everything unchanged.
     */
    fun setBranches(response: ArrayList<BranchRestaurant>?) {
        response?.also { list -> list.removeAll(InactiveBranchFilter) }?.let {
            ProductDetailsStore().saveList(requireContext(),it,"branches_api")
            with(viewModel.branchesAdapter) {
                branches.clear()
                branches.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Follows the same flow as setBranches, but for addresses, under my_address_api and using
     * InactiveAddressFilter.
     */
    fun setAddresses(response: ArrayList<BranchRestaurant>?) {
        response?.also { list -> list.removeAll(InactiveAddressFilter) }?.let {
            ProductDetailsStore().saveList(requireContext(),it,"my_address_api")
            with(viewModel.addressesAdapter) {
                addresses.clear()
                addresses.addAll(it)
                notifyDataSetChanged()
            }
        }
    }


}
