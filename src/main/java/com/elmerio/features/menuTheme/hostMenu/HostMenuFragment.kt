/*
 * Hosts the menu theme's toolbar screen and routes UiAction events. Actions arrive from the base
 * class, from child fragments through the "action" fragment result, and from the payment sheet's
 * dismissal. onActionReceived then either updates toolbar views, launches a task, or passes the
 * action up to the parent. onDataReady picks one of two layouts from the store settings: a
 * maintenance view filled from the settings, or the normal toolbar, coloured from the app bar
 * data, after asking the view model to fetch the store. Views are reached through safe calls on
 * binding, so an event that arrives with no view changes nothing on screen.
 */
package com.elmerio.features.menuTheme.hostMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import app.util.DimensionUnit
import app.util.StoreSettingsReader as SettingsManager
import app.util.applyDimensionUnit
import helpers.createRoundedDrawable
import app.util.getPrimaryColor
import app.util.isRtlLanguage
import app.util.ImageLoader.loadImage
import app.util.setOnClick
import app.databinding2.HostMenuToolbarBinding as ToolbarBinding
import app.datastore.UserPreferencesRepository
import androidx.core.os.BundleCompat
import veldevo.LoadCartAction as SyncLoaderState
import hostmenu.CartResultCallback
import hostmenu.LoadCustomerCartEvent
import hostmenu.LoadCustomerCartTask
import hostmenu.HostMenuCallback
import hostmenu.HostMenuFragmentEvent
import hostmenu.PaymentSheetEvent
import hostmenu.ProcessErrorEvent
import hostmenu.ProcessErrorTask
import hostmenu.ResetHomeTask
import hostmenu.SendGiftOrderEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util.openUrl
import app.data.ScreenName
import app.data.SetTitleEvent
import app.data.SetUpActionBarEvent
import app.data.ShowLoaderEvent
import app.data.ShowErrorMessage
import actions.ShowLogoEvent
import app.data.UiAction
import com.elmerio.R

/**
 * The generic base receives the toolbar binding and this view model type; createViewModel hands it
 * the same viewModels() instance, so the base and this class share one view model.
 */
class HostMenuFragment :
    Hilt_HostMenuFragment<ToolbarBinding, HostMenuViewModel>() {

    val viewModel:
            HostMenuViewModel by viewModels()
    override fun createViewModel() = viewModel

    /**
     * Hilt sets these fields when the fragment is attached, so they must not be read before then.
     */
    @Inject
    lateinit var settingsManager:
            SettingsManager

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    /**
     * The base handling runs first, then the matching branch below.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)

        when (action) {
            is ShowLoaderEvent -> {
                binding?.progress?.apply {
                    isVisible = action.showLoader
                }
            }

            is ShowLogoEvent -> {
                // ShowLogoEvent and SetTitleEvent toggle the logo and title in opposite ways, so
                // only one of them is visible at a time.
                binding?.tvTile?.isVisible = false
                binding?.ivLogo?.apply {
                    isVisible = true
                    loadImage(
                        this,
                        appData.appBar?.logo.toString()
                    )
                }
            }
            is SetTitleEvent -> {
                binding?.ivLogo?.apply {
                    isVisible = false
                }
                binding?.tvTile?.run {
                    isVisible = true
                    text = action.title
                }
            }

            is SetUpActionBarEvent -> {
                // Example: screenName MENU shows search and settings and hides back; any other
                // screen name shows only back.
                binding
                    ?.btnSearch
                    ?.isVisible =
                    action.screenName == ScreenName.MENU
                binding
                    ?.btnSettings
                    ?.isVisible =
                    action.screenName == ScreenName.MENU
                binding
                    ?.btnBack
                    ?.isVisible =
                    action.screenName != ScreenName.MENU
            }

            is LoadCustomerCartEvent -> {
                // Launched in viewModelScope, so the cart load survives view recreation and stops
                // only when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = LoadCustomerCartTask(viewModel, null)
                )
            }

            is PaymentSheetEvent -> {
                // The sheet reads its arguments under these keys, with cart_model passed as an
                // explicit null. It is shown on childFragmentManager, the same manager the
                // "action" result listener in onCreate is registered on.
                PaymentSheetFragment().apply {
                    arguments = bundleOf(
                        "payment_url" to action.paymentUrl,
                        "with_generate_new_cart" to
                                action.withGenerateNewCart,
                        "cart_model" to null
                    )
                    // Dismissal re-enters this method with HostMenuFragmentEvent, so closing the
                    // sheet runs the same reset path as that event.
                    onDismiss = { this@HostMenuFragment.onActionReceived(HostMenuFragmentEvent) }
                    onResult = HostMenuCallback(this@HostMenuFragment, 0)
                    show(
                        this@HostMenuFragment.childFragmentManager,
                        "PaymentSheetFragment"
                    )
                }
            }

            is ProcessErrorEvent -> {
                // lifecycleScope ties error processing to this fragment, so it is cancelled when
                // the fragment is destroyed, unlike the view model tasks here.
                lifecycleScope.launch(
                    block = ProcessErrorTask(this, action, null)
                )
            }

            is HostMenuFragmentEvent -> {
                // The reset task runs in the view model, the parent receives SyncLoaderState with
                // false, and the menu's needRefreshData flag is cleared.
                viewModel.viewModelScope.launch(
                    block = ResetHomeTask(viewModel, null)
                )
                dispatchActionToParent(SyncLoaderState, false)
                MenuFragment.needRefreshData.value = false
            }
            is SendGiftOrderEvent -> {
                // The gift order goes through the view model's request helper, and its result is
                // handled by CartResultCallback.
                viewModel.request(
                    viewModel.cartRepository.sendGift(action.params),
                    CartResultCallback(viewModel, 1)
                )
            }

            // The rest (a branch change, the cart loads) are the menu theme's host's (VeldeVoFragment); a message was shown above.
            else -> if (action !is ShowErrorMessage) dispatchActionToParent(action, false)
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, before any child can post a result. Results must
        // carry a UiAction parcelable under "action"; a bundle without one is dropped by the let.
        // Because this fragment is the lifecycle owner, the listener lives only as long as it
        // does.
        childFragmentManager.setFragmentResultListener(
            "action",
            this@HostMenuFragment,
            { _, bundle -> BundleCompat.getParcelable(bundle, "action", UiAction::class.java)?.let { onActionReceived(it) } }
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ToolbarBinding =
        ToolbarBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        super.observeViewModel()
        // Observes a value handed back through the current back-stack entry's saved state under
        // "get_product_details". If there is no current entry, nothing is observed. Using
        // viewLifecycleOwner stops the observation when the view is destroyed.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any?>(
                "get_product_details"
            )?.observe(
                viewLifecycleOwner,
                HostMenuCallback(this, 4)
            )
    }

    override fun onDataReady() {
        // The check is against true, so null settings or a null flag fall through to the normal
        // branch.
        if (
            settingsManager
                .settings?.maintenance == true
        ) {
            // Maintenance mode swaps the main content for the maintenance view
            binding?.apply {
                state.apply {
                    imageView.setImageResource(
                        R.mipmap.ic_store_logo
                    )
                    icon.setImageResource(
                        R.drawable.ic_maintenance
                    )

                    // The button text comes from the footer map's "social" entry. Its background
                    // is a primary-coloured rounded shape whose 8 dp radius is converted by
                    // applyDimensionUnit. A click opens the base URL, or an empty string when that
                    // URL is null.
                    with(actionButton) {
                        text =
                            languageWords.blocks
                                .footer["social"]
                        background =
                            createRoundedDrawable(
                                color =
                                    getPrimaryColor(),
                                radius =
                                    applyDimensionUnit(
                                        8f,
                                        DimensionUnit.DP
                                    )
                            )
                        setOnClickListener(
                            { v -> v.context?.openUrl(appData.baseURL.orEmpty()) }
                        )
                    }
                    // The title and message each become empty text when settings, maintenance2 or
                    // the field itself is null.
                    titleView.text =
                        settingsManager
                            .settings
                            ?.let { settings ->
                                settings
                                    .maintenance2
                                    ?.title
                                    ?: ""
                            } ?: ""
                    messageView.text =
                        settingsManager
                            .settings
                            ?.let { settings ->
                                settings
                                    .maintenance2
                                    ?.message
                                    ?: ""
                            } ?: ""
                }
                // Only the maintenance state view remains visible.
                mainView.isVisible = false
                state.root.isVisible = true
            }
        } else {
            // The store is fetched only in this branch, so maintenance mode never requests it.
            viewModel.fetchStore()
            binding?.run {
                progress.setIndicatorColor(
                    getPrimaryColor()
                )
                // If appBar is null this whole block is skipped, leaving the layout's inflated
                // colours and back text. A null bg or iconsColor falls back to the constant
                // colour.
                appData.appBar?.apply {
                    toolbar.setBackgroundColor(
                        bg?.toInt() ?: 0xFFFFFFFF.toInt()
                    )
                    footer.setBackgroundColor(
                        bg?.toInt() ?: 0xFFFFFFFF.toInt()
                    )
                    tvTile.setTextColor(
                        iconsColor?.toInt() ?: 0xFFFFFFFF.toInt()
                    )
                    btnBack.apply {
                        setTextColor(
                            iconsColor?.toInt()
                                ?: 0xFFFFFFFF.toInt()
                        )
                        // The back button gets one of two glyphs, chosen by isRtlLanguage().
                        text = if (isRtlLanguage()) {
                            "\uE945"
                        } else {
                            "\uE943"
                        }
                    }
                    // The search word and the gear take the back glyph's colour, so they read on any bar.
                    for (mark in listOf(btnSearch, btnSettings)) mark.setTextColor(iconsColor?.toInt() ?: 0xFFFFFFFF.toInt())
                }
                // Each button gets a HostMenuCallback bound to this fragment with its own index.
                // These handlers are set even when appBar is null.
                btnSearch.setOnClick(
                    HostMenuCallback(this@HostMenuFragment, 1)
                )
                btnSettings.setOnClick(
                    HostMenuCallback(this@HostMenuFragment, 2)
                )
                btnBack.setOnClick(
                    HostMenuCallback(this@HostMenuFragment, 3)
                )
            }
        }
    }
}
