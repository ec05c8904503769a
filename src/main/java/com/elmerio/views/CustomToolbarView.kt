/*
 * Builds an app toolbar from one inflated search-header layout and picks its look once, at
 * construction, from a screen-name XML attribute. The init block reads that attribute and passes
 * it to setScreenType, which shows, hides and styles the shared binding's views for that screen.
 * On the home screen it also starts coroutines that load app-bar ads and track the notification
 * count. These coroutines run in the view's own MainScope, are cancelled on detach, and are
 * restarted on reattach through the isHome and wasDetached flags. Clicks go to nullable callback
 * fields that the host sets after construction.
 */
package com.elmerio.views

import app.views.InjectableConstraintLayout
import app.databinding2.SearchHeaderBinding
import app.datastore.AdRepository
import app.datastore.UserPreferencesRepository
import app.data.ScreenName
import com.elmerio.R
import app.util.loadImage
import app.util.setOnClick
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elmerio.models.AdModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CustomToolbarView(context: Context, attr: AttributeSet?) :
    InjectableConstraintLayout(context, attr, 4), CoroutineScope by MainScope() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * These callbacks are read when a click happens, not when the listener is wired, so the host
     * may assign them after construction. While a callback is null, its click does nothing.
     */
    internal var onBtnBackClick: (() -> Unit)? = null
    internal var onDisplayBranchesClick: (() -> Unit)? = null
    internal var onBtnNotificationClick: (() -> Unit)? = null
    internal var searchClick: (() -> Unit)? = null
    internal var onAdClick: ((AdModel) -> Unit)? = null
    internal var onQrCodeClicked: (() -> Unit)? = null
    internal var onTabSelected: ((StoreCategory, position: Int) -> Unit)? = null

    @Inject
    lateinit var appAdsDataStore: AdRepository

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var userDataStore: UserPreferencesRepository


    /**
     * This is declared before the init block so the layout is inflated and attached before init
     * touches any child view.
     */
    internal val binding: SearchHeaderBinding = SearchHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the HOME branch sets this, and onAttachedToWindow uses it to decide whether to restart
     * the home coroutines.
     */
    private var isHome = false
    /**
     * This is true between a detach and the next attach, so the first attach does not start a
     * second copy of the jobs already launched from init.
     */
    private var wasDetached = false

    init {
        context.theme.obtainStyledAttributes(
            attr,
            R.styleable.CustomToolbarView,
            0,
            0
        ).apply {
            try {
                // A missing attribute maps to NONE. Any other value is uppercased and must match a
                // ScreenName constant, or valueOf throws and inflation fails. The injected fields
                // must already be set at this point, because setScreenType reads them.
                setScreenType(ScreenName.valueOf(getString(0)?.uppercase(Locale.getDefault()) ?: "NONE"))
            } finally {
                // recycle runs in finally, so the typed array is released even when valueOf
                // throws.
                recycle()
            }
        }

        binding.btnBack.setOnClick {
            onBtnBackClick?.invoke()
        }

        // The Long fallback is narrowed with toInt into an ARGB color Int. When appBar is null,
        // the layout's own colors stay.
        appData.appBar?.let { appBar ->
            binding.toolbar.setBackgroundColor((appBar.bg ?: 0xFFFFFFFF).toInt())
            binding.container.setBackgroundColor((appBar.bg ?: 0xFFFFFFFF).toInt())
            binding.tvTile.setTextColor((appBar.iconsColor ?: 0xFFFFFFFF).toInt())
        }

    }


    private fun setScreenType(screenName: ScreenName) {
        when (screenName) {
            ScreenName.NONE, ScreenName.BRANCHES, ScreenName.CART, ScreenName.QR_SCANNER, ScreenName.CHECKOUT, ScreenName.CATEGORIES,
            ScreenName.PRODUCT_DETAILS, ScreenName.ADD_NEW_ADDRESS, ScreenName.MENU -> {
                // Nothing to set up for these screens
            }

            ScreenName.HOME -> {
                // Runs on MainScope and is cancelled in onDetachedFromWindow, so ad loading stops
                // when the view leaves the window and starts again when it is attached.
                isHome = true
                launchHomeJobs()
                binding.tvLocation.setOnClick {
                    onDisplayBranchesClick?.invoke()
                }

                val textColor = (appData.appBar?.iconsColor ?: 0xFFFFFFFF).toInt()
                // A logo URL replaces the text title. Without a logo, the title uses the text of
                // the first Home tab, or null if there is no such tab.
                appData.appBar?.logo?.let { strLogoURL ->
                    binding.tvTile.isGone = true
                    binding.ivLogo.isVisible = true
                    binding.ivLogo.loadImage(url = strLogoURL)
                } ?: run {
                    binding.tvTile.isVisible = true
                    binding.tvTile.text = appData.tabBar?.tabs?.firstOrNull { tabBar ->
                        tabBar.type == ScreenType.Home
                    }?.text
                }

                // The search button is shown only when a search icon code is configured.
                appData.appBar?.let { appBar ->
                    if (appBar.searchIconCode != null) {
                        binding.btnSearch.isVisible = true
                        binding.btnSearch.setTextColor(textColor)
                        binding.btnSearch.setOnClick {
                            searchClick?.invoke()
                        }
                    }

                }

                binding.categoriesSearch.setCallbacks(
                    {
                        onQrCodeClicked?.invoke()
                    },
                    {
                        searchClick?.invoke()
                    })
            }

            ScreenName.SEARCH -> {
                binding.btnBack.apply {
                    val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.views_ic_back)
                    drawable?.setTint((appData.appBar?.iconsColor ?: 0xFFFFFFFF).toInt())
                    drawable?.isAutoMirrored = true
                    this.setImageDrawable(drawable)
                    this.isVisible = true
                }
                binding.viewSearch.isVisible = true
            }

            ScreenName.CATEGORY -> {
                binding.toolbar.isVisible = true
                binding.tvLocation.isGone = true

                binding.toolbarBarrier.isGone = true
                binding.btnBack.isGone = true
                binding.tvNotificationsCount.isGone = true
                binding.ivLogo.isGone = true
                binding.btnShare.isGone = true
                binding.btnDownload.isGone = true
                binding.btnNotifications.isGone = true
                binding.viewSearch.isGone = true
                binding.btnBack.isGone = true
                binding.tvTile.apply {
                    isGone = true
                    // The text is still filled from the first Category tab while the view is
                    // hidden, so showing the view later displays that text.
                    text = appData.tabBar?.tabs?.firstOrNull { tabBar ->
                        tabBar.type == ScreenType.Category
                    }?.text
                }
            }
        }
    }


    /**
     * This launches two independent children of MainScope; cancelChildren cancels both together on
     * detach.
     */
    private fun launchHomeJobs() {
        launch {
            loadAppBarAds(appAdsDataStore) { ad ->
                onAdClick?.invoke(ad)
            }
        }
        if (appData.appBar?.notificationIconCode != null) {
            val textColor = (appData.appBar?.iconsColor ?: 0xFFFFFFFF).toInt()
            launch {
                // collectLatest keeps updating the badge while the view is attached; the button
                // only appears once the first value arrives.
                userDataStore.notification.collectLatest { strNotificationCount ->
                    binding.btnNotifications.isVisible = true
                    binding.btnNotifications.setTextColor(textColor)
                    // Non-numeric or empty values count as zero. For example, "3" shows the badge,
                    // while "0", "" or "abc" hide it, even though its text is still set.
                    binding.tvNotificationsCount.isVisible = (strNotificationCount.toIntOrNull() ?: 0) > 0
                    binding.tvNotificationsCount.text = strNotificationCount
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (wasDetached && isHome) launchHomeJobs()
        wasDetached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren stops the running jobs but leaves the scope active, so launch works again
        // after reattach. Cancelling the whole scope would leave later launches cancelled.
        coroutineContext.cancelChildren()
        wasDetached = true
    }

    fun showSearchProgress(isShow: Boolean) = binding.viewSearch.showProgress(isShow)

    internal var locationTitle: CharSequence?
        get() = binding.tvLocation.text
        set(value) {
            // The setter prepends a fixed glyph and a space, so the getter returns the prefixed
            // text rather than the value passed in. A null value becomes just the prefix.
            binding.tvLocation.text = "\uef0a ".plus(value ?: "")
        }

    internal var tvLocationIsGone: Boolean
        get() = binding.tvLocation.isGone
        set(value) {
            binding.tvLocation.isGone = value
        }

    fun setCategoriesUI(design: CustomCategoriesModel.CategoriesDesign) {
        binding.categoriesSearch.setCategoriesUI(
            design,
            {
                onQrCodeClicked?.invoke()
            },
            {
                searchClick?.invoke()
            }
        )

        // showSearchBar is a nullable Boolean. Only true hides the title and removes the toolbar;
        // false or null shows the title and keeps the toolbar.
        binding.tvTile.isVisible = design.showSearchBar != true
        binding.toolbar.isGone = design.showSearchBar == true
    }

    fun setSearchText(text: String) {
        binding.viewSearch.setSearchText(text)
    }

}
