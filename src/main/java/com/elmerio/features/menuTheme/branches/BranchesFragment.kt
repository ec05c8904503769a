package com.elmerio.features.menuTheme.branches

import actions.ActionBarType
import app.data.SetUpActionBarEvent
import actions.ShowCartEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import adapters.BranchAdapter
import adapters.CategoryAdapter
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
import branchevents.CategoriesLoadedEvent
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
            this.languageWords = this@BranchesFragment.languageWords
        }
        return binding
    }

    private val viewModel: BranchesViewModel by viewModels()

    override fun createViewModel(): BranchesViewModel {
        return viewModel
    }

    private val photosSliderAdapter = PhotoSliderAdapter()
    private val categoryAdapter = CategoryAdapter()
    private val branchAdapter = BranchAdapter()
    private val locationPermissions = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    /**
     * Runs once the permission dialog closes, whether or not access was granted. It drops the
     * chosen branch and reloads the list.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            selectedBranch = null
            viewModel.loadBranches()
        }


    var selectedBranch: Branch? = null
    var currentBranch: Branch? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setFragmentResultListener("add_new_location") { _, _ ->
            viewModel.loadMyAddress()
        }

        // Listens on the activity's fragment manager, so a login result sent from outside this
        // fragment's parent still reaches it.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful", this
        ) { _, _ ->
            selectedBranch = null
            viewModel.loadBranches()
        }
    }

    override fun onStart() {
        super.onStart()
        dispatchActionToParent(ShowCartEvent, false)
        dispatchActionToParent(SetUpActionBarEvent(actionBar = ActionBarType.BRANCHES), false)
    }

    override fun onResume() {
        super.onResume()
        // A new collector starts on every resume and none is ever cancelled on pause, so each
        // change to the current branch id can call loadBranches once per past resume.
        lifecycleScope.launch {
            // distinctUntilChanged reloads only when the id really changes, though each new
            // collector also reloads once for the first value.
            userPreferencesRepository.currentBranchIdFlow.distinctUntilChanged().collect {
                viewModel.loadBranches()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(branchAdapter) {
            // Choosing a branch asks for location first. The branch list reloads only in the
            // permission callback.
            onSelect = { permissionLauncher.launch(locationPermissions) }
            onEdit = { selectedBranch = it }
            onRemove = { selectedBranch = null }
        }

        with(categoryAdapter) {
            onSelect = { viewModel.loadBranches() }
            onRemove = { viewModel.loadMyAddress() }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.myAddressButton?.setButtonEnabled(
                action.showLoader, isEnabled = selectedBranch != null
            )


            is BranchItemsLoadedEvent -> {
                // Only the first PhotosSlider component is used; if none exists the placeholder
                // stays visible.
                action.homePageModels.firstOrNull { it.type == HomePageModel.ComponentType.PhotosSlider }?.let { model ->
                    binding?.sliderPlaceholder?.visibility = View.GONE
                    val photosCopy = model.settings.imagesUrl
                    val photosDesign = model.settings.design?.photosSliderDesign
                    val imageDimension = model.settings.design?.imageDimension

                    photosSliderAdapter.apply {
                        photosSliderDesign = photosDesign
                        imageDimensionDesign = imageDimension
                    }
                    photosSliderAdapter.items.clear()
                    photosSliderAdapter.items.addAll(photosCopy)
                    photosSliderAdapter.notifyDataSetChanged()

                    binding?.rvPhotosSlider?.run {
                        visibility = View.VISIBLE
                        adapter = photosSliderAdapter
                        setHasFixedSize(true)
                        setItemViewCacheSize(5)
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // Attaches the snap helper to this RecyclerView, so each swipe settles on
                        // one slide.
                        PagerSnapHelper().attachToRecyclerView(this)
                        val spacingBig = 8f.dpToPx
                        val spacingSmall = 4f.dpToPx

                        // Sides gets 4dp side spacing and Boxed gets 8dp. Other designs get none.
                        // Each new load adds another decoration on top of the old ones.
                        if (model.settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Sides) {
                            this.addItemDecoration(
                                SpacingDecoration(
                                    left = spacingSmall, right = spacingSmall
                                )
                            )
                        } else if (model.settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Boxed) {
                            this.addItemDecoration(
                                SpacingDecoration(left = spacingBig, right = spacingBig)
                            )
                        }

                        // The indicator is given the item count after the new photos are added, so
                        // its dots match the current slides.
                        binding?.pagerIndicator?.updateIndicator(
                            this, photosSliderAdapter.items.size, isSlider = true
                        )
                    }
                }
            }

            is CategoriesLoadedEvent -> {
                categoryAdapter.languageWords = languageWords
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
                lifecycleScope.launch {
                    // ChangeCurrentBranch loads nothing here. The currentBranchIdFlow collector
                    // reloads when the id changes.
                    when (action.pageType) {
                        BranchPageType.Branches -> viewModel.loadBranches()
                        BranchPageType.MyAddress -> viewModel.loadMyAddress()
                        BranchPageType.ChangeCurrentBranch -> Unit
                    }
                }
            }

            is BranchSelectedEvent -> {
                branchAdapter.languageWords = languageWords
                // A null branch list keeps whatever the adapter already shows, while the language
                // words are still updated.
                action.branches?.let { list ->
                    branchAdapter.branches.clear()
                    branchAdapter.branches.addAll(list)
                    branchAdapter.notifyDataSetChanged()
                }
            }


        }
    }


    override fun onDataReady() {
        viewModel.launch(
            flow = viewModel.storeRepository.getStoreData(false),
            successReceived = { viewModel.setUpUI(it) }
        )

        // Loads right away, alongside the store data request above. The flow collectors started in
        // onResume may load again.
        viewModel.loadBranches()
        lifecycleScope.launch {
            userPreferencesRepository.locationPermissionRequestedOnce.distinctUntilChanged().collect {
                println("locationPermissionRequestedOnce: $it")
            }
        }


        binding?.run {
            // The checkout page words are cast to a HashMap, so a different map type throws here.
            // A missing key throws at the String casts below.
            val types = this@BranchesFragment.languageWords.pages.checkout as HashMap<String, String>

            /**
             * Delivery Methods
             */
            deliveryOption.setDeliveryType("\uef32", types["delivery_option"] as String)
            pickupOption.setDeliveryType("\ue95f", types["pickup_option"] as String)

            /**
             * Categories setup
             */
            rvCategories.apply {
                adapter = categoryAdapter
                val mediumSpacing = 4f.dpToPx
                val largeSpacing = 14f.dpToPx
                addItemDecoration(
                    SpacingDecoration(
                        left = largeSpacing, right = largeSpacing, top = mediumSpacing, bottom = mediumSpacing
                    )
                )
            }

            /**
             * Rounded top background
             */
            val largeRadius = 18f.applyDimensionUnit(DimensionUnit.DP)
            val mediumRadius = 8f.applyDimensionUnit(DimensionUnit.DP)
            val mapRoundedShape = background(
                borderColor = contentContainer.getThemeColor(R.color.white),
                borderWidth = 2f.dpToPx,
                cornerRadius = 32f.applyDimensionUnit(DimensionUnit.DP),
                backgroundColor = contentContainer.getThemeColor(R.color.pureWhite)
            ).apply {
                // Only the top two corners are rounded, in an order that follows the locale's
                // layout direction, so the sheet has a rounded top and a flat bottom.
                this.cornerRadii = getCornerRadiiForLocale(largeRadius, largeRadius, 0f, 0f)
            }
            contentContainer.background = mapRoundedShape

            /**
             * My address shape background
             */
            val myAddressShape = background(
                cornerRadius = mediumRadius, backgroundColor = myAddressButton.getThemeColor(
                    color = R.color.containerBackground
                )
            )
            myAddressButton.background = myAddressShape

            myAddressButton.setOnClickListener {
                // Sends the result to the listener set in onCreate, which loads the saved address.
                parentFragmentManager.setFragmentResult("add_new_location", bundleOf())
            }

            /**
             * Delivery option click listener
             */
            deliveryOption.setOnClickListener {

                contentContainer.visibility = View.VISIBLE

                // Switching mode always drops any branch being edited and reloads, even when the
                // tapped option is already selected.
                if (selectedBranch != null) {
                    selectedBranch = null
                    viewModel.loadBranches()
                }

                // The container is shown and the branch reset before this check, so tapping the
                // selected option again still does that work.
                if (deliveryOption.isSelected) return@setOnClickListener

                pickupOption.isSelected = false
                deliveryOption.isSelected = true
            }

            /**
             * Pickup option click listener
             */
            pickupOption.setOnClickListener {

                contentContainer.visibility = View.VISIBLE

                if (selectedBranch != null) {
                    selectedBranch = null
                    viewModel.loadBranches()
                }

                // Same order as the delivery option: show the container and reset the branch, then
                // return early if already selected.
                if (pickupOption.isSelected) return@setOnClickListener

                deliveryOption.isSelected = false
                pickupOption.isSelected = true
            }
        }
    }


}
