/*
 * Lets the customer choose delivery or pickup and then a saved address or a branch. The choice
 * becomes the menu theme's branch. BranchesViewModel posts UiAction events to onActionReceived,
 * which fill the photo slider, the address adapter and the branch adapter. A single list switches
 * between the address adapter and the branch adapter when an option is tapped. Branch reloads are
 * triggered by a language change collected on resume, by the permission result, by a successful
 * login, by BranchLoadRequestEvent and by clearing a previous selection. Tapping an item in either
 * adapter goes through pickBranch. pickBranch assigns shipping, saves the branch as JSON, and pops
 * back or navigates to the menu theme.
 */
package com.elmerio.features.menuTheme.branches

import app.data.ScreenName
import app.data.SetUpActionBarEvent
import actions.ShowCartEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.branches.branchPermissionGate
import adapters.BranchAdapter
import adapters.AddressAdapter
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import branchevents.BranchItemsLoadedEvent
import branchevents.BranchListUpdatedEvent
import branchevents.BranchLoadRequestEvent
import branchevents.BranchPageType
import branchevents.BranchSelectedEvent
import branchevents.AddressesLoadedEvent
import com.elmerio.R
import com.elmerio.models.Branch
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.BaseHomeBinding
import decorations.SpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import androidx.navigation.Navigation
import app.datastore.DataStoreManager
import com.elmerio.features.mainActivity.MainActivity
import app.datastore.StringFlowProvider
import app.datastore.UserPreferencesRepository
import app.home.adapter.PhotoSliderAdapter
import app.util.DimensionUnit
import utils.background
import app.util.dpToPx
import app.util.getCornerRadiiForLocale
import app.util.getThemeColor
import app.util.applyDimensionUnit

@AndroidEntryPoint
class BranchesFragment : Hilt_BranchesFragment<BaseHomeBinding, BranchesViewModel>() {


    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    @Inject
    lateinit var stringFlowProvider: StringFlowProvider

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseHomeBinding {
        val binding = BaseHomeBinding.inflate(inflater, container, false).apply {
            // The layout binds languageWords itself, so the injected words must be set before the
            // binding is returned.
            this.mLanguageWords = this@BranchesFragment.languageWords
        }
        return binding
    }

    private val viewModel: BranchesViewModel by viewModels()

    /** The customer's session, as the branch pieces name it. */
    val userDataStore get() = userPreferencesRepository

    /**
     * Exposes the private view model outside the fragment under the JVM name branchesViewModel.
     */
    @JvmName("branchesViewModel") fun getViewModel() = viewModel

    override fun createViewModel(): BranchesViewModel {
        return viewModel
    }

    private val photosSliderAdapter = PhotoSliderAdapter()
    private val categoryAdapter = AddressAdapter()
    private val branchAdapter = BranchAdapter()
    private val locationPermissions = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. The
     * callback ignores which permissions were granted: any answer clears the selection and reloads
     * the branches.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            selectedBranch = null
            viewModel.loadBranches()
        }


    /**
     * Set by the branch adapter's edit callback and cleared by remove, login, the permission
     * result and the option taps. While it is non-null, tapping either option clears it and
     * reloads the branches.
     */
    var selectedBranch: Branch? = null
    var currentBranch: Branch? = null
    private var reloadCollectorJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The add-address screen posts this result when it closes; the listener runs
        // branchPermissionGate in the fragment's lifecycle scope.
        setFragmentResultListener("add_new_location") { _, _ ->
            lifecycleScope.launch { branchPermissionGate(this@BranchesFragment) }
        }

        // Registered on the activity's fragment manager, so results posted there reach this
        // fragment while it exists. This fragment is the lifecycle owner, so the listener is
        // removed when it is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful", this
        ) { _, _ ->
            selectedBranch = null
            viewModel.loadBranches()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so the parent shows the cart and the branches action bar each time
        // the screen returns.
        dispatchActionToParent(ShowCartEvent, false)
        dispatchActionToParent(SetUpActionBarEvent(ScreenName.BRANCHES), false)
    }

    override fun onResume() {
        super.onResume()
        // A new collector starts on every resume and replaces the one from the previous resume,
        // so only one collector calls loadBranches at a time.
        reloadCollectorJob?.cancel()
        reloadCollectorJob = lifecycleScope.launch {
            // Only the language id is compared. The first id collected after each resume always
            // triggers a load; later ids trigger one only when they change. For example, the ids
            // 1, 1, 2 cause two loads.
            stringFlowProvider.languageFlow().map { it?.id }.distinctUntilChanged().collect {
                viewModel.loadBranches()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both adapters send picks to pickBranch; only their edit and remove callbacks differ.
        with(branchAdapter) {
            // Choosing a branch keeps it as the menu theme's branch and goes back to the menu.
            onSelect = { pickBranch(it) }
            onEdit = { selectedBranch = it }
            onRemove = { selectedBranch = null }
        }

        with(categoryAdapter) {
            // Choosing a saved address keeps it (delivered there) as the branch does for pickup.
            onSelect = { pickBranch(it) }
            onRemove = { viewModel.loadMyAddress() }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            // The my-address button stays usable once the list has loaded (adding an address needs no pick).
            is ShowLoaderEvent -> binding?.submitButton?.setLoading(
                action.showLoader, true
            )


            is BranchItemsLoadedEvent -> {
                // Only the first PhotosSlider component is used and any others are ignored. When
                // none exists, the banner container and the product list stay as they are.
                action.homePageModels.firstOrNull { it.type == HomePageModel.ComponentType.PhotosSlider }?.let { model ->
                    binding?.bannerContainer?.visibility = View.GONE
                    val photosCopy = model.settings.imagesUrl
                    val photosDesign = model.settings.design?.photosSliderDesign
                    val imageDimension = model.settings.design?.imageDimension

                    photosSliderAdapter.apply {
                        sliderDesign = photosDesign
                        dimensionDesign = imageDimension
                    }
                    photosSliderAdapter.items.clear()
                    photosSliderAdapter.items.addAll(photosCopy)
                    photosSliderAdapter.notifyDataSetChanged()

                    // The product list becomes a horizontal pager that snaps one photo at a time.
                    binding?.productList?.run {
                        visibility = View.VISIBLE
                        adapter = photosSliderAdapter
                        setHasFixedSize(true)
                        setItemViewCacheSize(5)
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        PagerSnapHelper().attachToRecyclerView(this)
                        val spacingBig = 8f.dpToPx()
                        val spacingSmall = 4f.dpToPx()

                        // Sides adds 4dp on each side of every photo, Boxed adds 8dp, and any
                        // other design adds no spacing.
                        if (model.settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Sides) {
                            this.addItemDecoration(
                                SpacingDecoration(
                                    start = spacingSmall, end = spacingSmall
                                )
                            )
                        } else if (model.settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Boxed) {
                            this.addItemDecoration(
                                SpacingDecoration(start = spacingBig, end = spacingBig)
                            )
                        }

                        // The indicator gets the slider's item count after the list has been
                        // replaced, so the dots match the photos.
                        binding?.pagerIndicator?.updateIndicator(
                            this, photosSliderAdapter.items.size, autoScroll = true
                        )
                    }
                }
            }

            is AddressesLoadedEvent -> {
                categoryAdapter.languageWords = languageWords
                // The address list is replaced, not appended to; an empty list clears it.
                categoryAdapter.categories.clear()
                categoryAdapter.categories.addAll(action.categories)
                categoryAdapter.notifyDataSetChanged()

            }

            is BranchListUpdatedEvent -> {
                branchAdapter.languageWords = languageWords
                branchAdapter.branches.clear()
                branchAdapter.branches.addAll(action.branches)
                branchAdapter.notifyDataSetChanged()
            }

            is BranchLoadRequestEvent -> {
                // ChangeCurrentBranch deliberately triggers no load; the other two page types each
                // reload their own list.
                lifecycleScope.launch {
                    when (action.pageType) {
                        BranchPageType.Branches -> viewModel.loadBranches()
                        BranchPageType.MyAddress -> viewModel.loadMyAddress()
                        BranchPageType.ChangeCurrentBranch -> Unit
                    }
                }
            }

            is BranchSelectedEvent -> {
                branchAdapter.languageWords = languageWords
                // A null list leaves the branches already shown; a non-null list, even an empty
                // one, replaces them.
                action.branches?.let { list ->
                    branchAdapter.branches.clear()
                    branchAdapter.branches.addAll(list)
                    branchAdapter.notifyDataSetChanged()
                }
            }


        }
    }


    override fun onDataReady() {
        // Null store data becomes an empty list and null components are removed before the slider
        // event is sent.
        viewModel.request(
            flow = viewModel.storeRepository.fetchStoreInfo(false),
            onSuccess = { viewModel.sendAction(BranchItemsLoadedEvent(it?.data?.filterNotNull() ?: listOf())) }
        )

        viewModel.loadBranches()
        lifecycleScope.launch {
            // Only prints, once, whether the fine-location rationale should be shown; nothing else
            // reads the value.
            flowOf(shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)).collect {
                println("locationPermissionRequestedOnce: $it")
            }
        }


        binding?.run {
            // The delivery and pickup labels are read from the checkout words under
            // delivery_option and pickup_option.
            val types = this@BranchesFragment.languageWords.pages.checkout as HashMap<String, String>

            /**
             * Delivery Methods
             */
            deliveryOptionFirst.setDeliveryType("\uef32", types["delivery_option"] as String)
            deliveryOptionSecond.setDeliveryType("\ue95f", types["pickup_option"] as String)

            /**
             * Categories setup
             */
            sliderList.apply {
                // The list starts on the address adapter. Items get 14dp start and end spacing and
                // 4dp top and bottom spacing.
                adapter = categoryAdapter
                layoutManager = LinearLayoutManager(context)
                val mediumSpacing = 4f.dpToPx()
                val largeSpacing = 14f.dpToPx()
                addItemDecoration(
                    SpacingDecoration(
                        start = largeSpacing, end = largeSpacing, top = mediumSpacing, bottom = mediumSpacing
                    )
                )
            }

            /**
             * Rounded top background
             */
            val largeRadius = 18f.applyDimensionUnit(DimensionUnit.DP)
            val mediumRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
            val mapRoundedShape = background(
                borderColor = motionLayout.getThemeColor(R.color.white),
                borderWidth = 2f.dpToPx(),
                cornerRadius = 32f.applyDimensionUnit(DimensionUnit.DP),
                backgroundColor = motionLayout.getThemeColor(R.color.pureWhite)
            ).apply {
                // Only the top two corners are rounded, to 18dp; the locale-aware helper orders
                // the radii for the layout direction, and the bottom corners stay square.
                this.cornerRadii = getCornerRadiiForLocale(largeRadius, largeRadius, 0f, 0f)
            }
            motionLayout.background = mapRoundedShape

            /**
             * My address shape background
             */
            val myAddressShape = background(
                cornerRadius = mediumRadius, backgroundColor = submitButton.getThemeColor(
                    attr = R.color.containerBackground
                )
            )
            submitButton.background = myAddressShape

            // The add-address button navigates to the add-address screen whatever option is
            // selected.
            submitButton.setOnClickListener {
                // Opens the map to add an address; its result reaches the listener set in onCreate, which loads the saved addresses.
                navigate(R.id.addNewAddressFragment)
            }

            /**
             * Delivery option click listener
             */
            deliveryOptionFirst.setOnClickListener {

                // The list is switched and any earlier pick is cleared before the already-selected
                // check. Tapping Delivery again while it is selected still reruns the permission
                // gate and, if a branch was picked, reloads the branches.
                contentContainer.visibility = View.VISIBLE
                // Delivery lists the customer's saved addresses (loaded for a signed-in customer).
                sliderList.adapter = categoryAdapter
                lifecycleScope.launch { branchPermissionGate(this@BranchesFragment) }

                if (selectedBranch != null) {
                    selectedBranch = null
                    viewModel.loadBranches()
                }

                if (deliveryOptionFirst.isSelected) return@setOnClickListener

                deliveryOptionSecond.isSelected = false
                deliveryOptionFirst.isSelected = true
            }

            /**
             * Pickup option click listener
             */
            deliveryOptionSecond.setOnClickListener {

                // Mirrors the delivery tap but runs no permission gate. Repeated taps still clear
                // an earlier pick and reload before returning.
                contentContainer.visibility = View.VISIBLE
                // Pickup lists the store's branches.
                sliderList.adapter = branchAdapter

                if (selectedBranch != null) {
                    selectedBranch = null
                    viewModel.loadBranches()
                }

                if (deliveryOptionSecond.isSelected) return@setOnClickListener

                deliveryOptionFirst.isSelected = false
                deliveryOptionSecond.isSelected = true
            }
        }
    }


    /**
     * The picked branch becomes the cart's shipping; once the store accepts it, it is the menu theme's
     * branch (kept as JSON where the menu host reads it) and the menu shows again.
     */
    private fun pickBranch(branch: Branch) {
        // The branches run inside their host's own navigation; the menu is on the activity's.
        viewModel.request(viewModel.branchesRepository.assignShipping(branch), onSuccess = {
            lifecycleScope.launch {
                (requireActivity() as MainActivity).dataStoreManager.saveValue(DataStoreManager.branch, stringFlowProvider.gson.toJson(branch))
                // popBackStack returns false when there is nothing to pop; in that case the menu
                // theme is opened directly. Either way the branch has already been saved.
                val main = Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                if (!main.popBackStack()) main.navigate(R.id.menuTheme)
            }
        })
    }
}

/** The screen's rounded-top content (the layout's motion layout), under the name the code above uses. */
private val BaseHomeBinding.contentContainer get() = motionLayout
