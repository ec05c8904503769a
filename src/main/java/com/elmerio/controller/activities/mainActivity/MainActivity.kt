/*
 * Hosts the store app's main screen: a bottom navigation built from the server's tab settings, a
 * toolbar and assistant bar, and overlays such as ads, notification banners and the payment and
 * notify-me sheets. Fragments drive it through onDoFunction, a dispatcher keyed by
 * FragmentFunctionType, and the view model answers through onViewAction. onCreate either shows a
 * maintenance screen or wires up navigation, support and analytics SDKs, push-token registration,
 * deep links and launch counting. onStart and onStop bracket the EventBus subscription that
 * delivers notification alerts. The navigation helpers share the nav host container's
 * NavController, and navHostLiveData must be set by setupBottomNavigation before Up works.
 */
package com.elmerio.controller.activities.mainActivity

import android.content.Intent
import android.net.Uri
import checkout.openCheckout
import base.BaseActivity
import com.elmerio.batonia.R
import com.elmerio.controller.bottomSheet.PaymentBottomSheetFragment
import com.elmerio.controller.fragments.sub.pageInfo.PageInfoFragment
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import kotlinx.coroutines.delay
import app.util.isNumeric
import app.util.UiFactory
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.PreferenceManager
import api.ApiService
import base.ViewAction
import callbacks.ResponseCallback
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.onesignal.OneSignal
import com.elmerio.appTool.NotificationReceivedHandler
import com.elmerio.controller.activities.AuthenticationActivity
import com.elmerio.controller.activities.appPreview.PaymentDisableDialog
import com.elmerio.controller.activities.splashActivity.SplashActivity
import com.elmerio.controller.dialogs.MainDialog
import com.elmerio.controller.fragments.sub.brandDetails.BrandDetailsFragment
import com.elmerio.controller.fragments.sub.orderDetails.OrderDetailsFragment
import com.elmerio.controller.fragments.sub.productDetails.NotifyMeBottomSheetFragment
import com.elmerio.controller.fragments.sub.productDetails.ProductDetailsFragment
import com.elmerio.controller.fragments.sub.productsCategory.ProductsCategoryFragment
import com.elmerio.controller.fragments.sub.ratingDetails.RatingDetailsFragment
import com.elmerio.model.AdModel
import com.elmerio.model.AppSetting
import com.elmerio.model.NotificationAlert
import com.elmerio.model.PaymentMethodModel
import com.elmerio.model.StoreCategory
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.enums.AssistantBarType
import com.elmerio.model.appArchitecture.enums.ScreenType
import com.elmerio.model.components.Brand
import com.elmerio.model.components.Product
import com.elmerio.model.components.ProductDetails
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import extensions.dpToFloatPx
import app.util.dpToPx
import extensions.fade
import extensions.isGone
import app.util.loadImage
import extensions.scaleTab
import extensions.smartLookInit
import extensions.themeColor
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import kotlinx.coroutines.launch
import app.views.listeners.CustomTypefaceSpan
import main.MainViewAction
import main.checkCartStatus
import main.setupWithNavController
import main.updateProfile
import network.HeaderInterceptor
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preferences.CartPreferences
import preferences.SessionPreferences
import preferences.UserPreferences
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import repository.ApiRepository
import app.remote.StoreRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.ListStorage
import update.AppUpdateChecker
import utils.SnackbarPrefStyle
import utils.findWord
import utils.getCountryCode
import utils.getIconDrawable
import utils.getPreferencesEditor
import utils.getToken
import utils.hideKeyboard
import app.util.openUrl
import utils.parseIconFromServer
import utils.removeToken
import utils.showToast
import app.util.toJson
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import java.io.StringReader
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), EasyPermissions.PermissionCallbacks {
    /**
     * LiveData of the selected tab's NavController, set by setupBottomNavigation. Until then it is
     * null and onSupportNavigateUp returns false.
     */
    private var navHostLiveData: MutableLiveData<NavController>? = null

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var settings: AppSetting
    /**
     * Nav graph resource ids, appended in tab order on each setupBottomNavigation call. Only tabs
     * whose type has a known graph add an entry.
     */
    val navGraphIds: ArrayList<Int> = arrayListOf()

    companion object {
        const val initialIndex = 0
    }

    /**
     * Builds the bottom navigation from appData.tabBar: one menu item per tab with a localized,
     * font-styled title and a server icon, a nav graph per known screen type, and checked and
     * unchecked tint colors. It then hands the graphs to setupWithNavController. Each call appends
     * to navGraphIds and to the menu, so it runs once per instance: from onCreate on a fresh
     * start, otherwise from onRestoreInstanceState.
     */
    private fun setupBottomNavigation() {
        // Server colors are ARGB values stored as longs and narrowed with toInt(); the fallback -1
        // is 0xFFFFFFFF, opaque white.
        binding.bottomNavigation.setBackgroundColor(appData.tabBar?.bg?.toInt() ?: -1)
        // Menu item ids, indexed by the when below: index 0 is shopping_feed and index 6 is
        // settings, so the order of the adds fixes which id each screen type gets.
        val icons: ArrayList<Int> = arrayListOf()
        val fontName: String = AppSettingsHolder.getInstance().appFont
        // Loads the configured app font from assets/fonts; Typeface.createFromAsset throws if that
        // file is absent.
        val typeface = Typeface.createFromAsset(assets, "fonts/$fontName")
        val typefaceStyle: Int = Typeface.NORMAL
        val typefaceBOLD: Typeface = Typeface.create(typeface, typefaceStyle)
        val typefaceSpan = CustomTypefaceSpan(typefaceBOLD)
        // create menu items
        icons.add(R.id.shopping_feed)
        icons.add(R.id.categories)
        icons.add(R.id.cart_nav)
        icons.add(R.id.notifications)
        icons.add(R.id.wishlist_nav)
        icons.add(R.id.orders_nav)
        icons.add(R.id.settings)
        val tabBar = appData.tabBar
        // Tabs are walked in reverse server order, so index 0 is the server's last tab, and only
        // that tab's icon starts in the selected color. Each tab's type is looked up again through
        // the first tab with the same position, which picks its nav graph and menu id. An unknown
        // type gives id 0 and adds no graph. For example, tabs [Home, Cart, Settings] add
        // settings, cart_nav and shopping_feed items in that order.
        tabBar?.let { bar ->
            bar.tabs?.reversed()?.forEachIndexed { index, tab ->
                // create navGraph
                val selectIcon = when (appData.tabBar?.tabs?.find { it.position == tab.position }?.type) {
                    ScreenType.Home -> {
                        navGraphIds.add(R.navigation.shopping_feed)
                        icons[0]
                    }
                    ScreenType.Category -> {
                        navGraphIds.add(R.navigation.categories)
                        icons[1]
                    }

                    ScreenType.Cart -> {
                        navGraphIds.add(R.navigation.cart_nav)
                        icons[2]
                    }

                    ScreenType.Notifications -> {
                        navGraphIds.add(R.navigation.notifications)
                        icons[3]
                    }
                    ScreenType.Wishlist -> {
                        navGraphIds.add(R.navigation.wishlist_nav)
                        icons[4]
                    }
                    ScreenType.Orders -> {
                        navGraphIds.add(R.navigation.orders_nav)
                        icons[5]
                    }
                    ScreenType.Settings -> {
                        navGraphIds.add(R.navigation.settings)
                        icons[6]
                    }
                    else -> 0
                }
                // The title is the localized tab of the same type, falling back to the server
                // text; updateCartBadge later finds the cart item by this same text.
                val tab_text = languageWords.mobileApp.tabs?.find { it.type == tab.type }?.text ?: tab.text
                val spannable = SpannableStringBuilder(tab_text)
                // The span covers the whole title with flags 0 and applies the app typeface.
                spannable.setSpan(typefaceSpan, 0, spannable.length, 0)
                val item = binding.bottomNavigation.menu.add(0, selectIcon, 0, spannable)
                // The icon is tinted with the selected color for index 0 and the unselected color
                // otherwise. A missing color becomes 0, which is fully transparent.
                item.icon = getIconDrawable(
                    this@MainActivity,
                    tab.icon?.toInt() ?: 0,
                    (if (index == 0) bar.selectedTabColor else bar.unselectedTabColor) ?: 0L,
                    resources.getDimension(R.dimen.size_icon_bottom_navigation)
                )
            }
            // 4294967295 is 0xFFFFFFFF, so a missing color becomes -1, opaque white.
            val selectedTabColor = (bar.selectedTabColor ?: 4294967295L).toInt()
            val unselectedTabColor = (bar.unselectedTabColor ?: 4294967295L).toInt()

            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            )

            val colors = intArrayOf(
                selectedTabColor,
                unselectedTabColor
            )

            // ColorStateList uses the first row whose states match, so a checked item takes the
            // selected color and any other enabled item the unselected one; swapping the two rows
            // would tint every item the same.
            val myList = ColorStateList(states, colors)
            val myColors =
                ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_enabled)), intArrayOf(selectedTabColor, unselectedTabColor))
            binding.bottomNavigation.itemTextColor = myList
            binding.bottomNavigation.itemIconTintList = myColors
        }
        // create navGraph
        val controller = binding.bottomNavigation.setupWithNavController(
            navGraphIds,
            supportFragmentManager,
            intent,
            languageWords,
            appData.tabBar!!
        )
        // setupWithNavController returns LiveData of the active tab's NavController, and each
        // change rebinds the action bar's title and Up button. The same LiveData backs
        // onSupportNavigateUp. The !! on appData.tabBar requires a tab bar to be configured.
        controller.observe(this) { navController ->
            setupActionBarWithNavController(navController)
        }
        navHostLiveData = controller
        // Selecting the home item last makes it the starting tab, whatever the menu order built
        // above.
        binding.bottomNavigation.selectedItemId = R.id.shopping_feed
    }

    /**
     * Finds the bottom navigation item whose title equals the cart tab's text and shows the saved
     * cart's item count on it, or removes the badge when the count is 0 or no cart is saved.
     * Titles come from the same localized-or-server tabs as setupBottomNavigation. The loop keeps
     * the last matching item, and nothing changes when no title matches. Badge offsets of 6 dp and
     * 4 dp are converted to pixels.
     */
    private fun updateCartBadge() {
        val tabs = languageWords.mobileApp.tabs.takeIf { !it.isNullOrEmpty() } ?: appData.tabBar?.tabs
        val cartText = tabs?.find { it.type == ScreenType.Cart }?.text ?: ""
        val bottomNavigation = binding.bottomNavigation

        val menu = bottomNavigation.menu
        var menuItem: MenuItem? = null
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.title.toString() == cartText) {
                menuItem = item
            }
        }
        menuItem?.let { item ->
            val badge = bottomNavigation.getOrCreateBadge(item.itemId)
            badge.isVisible = true
            badge.backgroundColor = ContextCompat.getColor(this, R.color.badge_color)
            badge.badgeTextColor = Color.WHITE
            val horizontalOffset = binding.bottomNavigation.dpToPx(6f)
            badge.horizontalOffset = horizontalOffset
            val verticalOffset = binding.bottomNavigation.dpToPx(4f)
            badge.verticalOffset = verticalOffset
            val count = CartPreferences.instance.getCart(this)?.count ?: 0
            if (count > 0) {
                badge.number = count
            } else {
                bottomNavigation.removeBadge(item.itemId)
            }
        }
    }

    /**
     * A lifecycle owner lets LiveData-bound expressions in the layout update with this activity.
     */
    override fun createViewBinding(): ActivityMainBinding {
        val binding = ActivityMainBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding
    }

    /**
     * Dispatcher that fragments call with a FragmentFunctionType and an optional payload. The
     * payload's expected type depends on the case: String for titles, URLs and phone numbers,
     * Boolean for SetUpActionBar, AdModel for ShowAd, Product.AvailabilityNotify for notify-me.
     * The plain `as String` casts throw when given another type. Types not listed fall into the
     * empty else.
     */
    override fun onDoFunction(fragmentFunctionType: FragmentFunctionType, item: Any?) {
        when (fragmentFunctionType) {
            // finishAffinity also closes the activities below this one in the same task.
            FragmentFunctionType.Finish -> finishAffinity()
            FragmentFunctionType.ShowLoader -> binding.pLoader.show()
            FragmentFunctionType.HideLoader -> binding.pLoader.hide()
            FragmentFunctionType.CartAssign -> assignCart()
            FragmentFunctionType.CheckCartStatus -> checkCartStatus(null, null)
            FragmentFunctionType.NavigateToCartFragment -> binding.bottomNavigation.selectedItemId = R.id.cart_nav
            // SetTitle and SetLogo exclude each other: each hides the view the other one shows.
            FragmentFunctionType.SetTitle -> {
                binding.ivLogo.visibility = View.GONE
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = item.toString()
            }
            FragmentFunctionType.SetLogo -> {
                binding.tvTitle.visibility = View.GONE
                binding.ivLogo.visibility = View.VISIBLE
                binding.ivLogo.loadImage(appData.appBar?.logo.toString())
            }
            FragmentFunctionType.SetUpActionBar -> {
                // A true payload uses the injected appData. Any other payload shadows it with null
                // for this whole case, which hides notifications and search and passes a null
                // assistant type.
                val appData: AppData? = if ((item as? Boolean) == true) appData else null
                val hideNotifications = appData?.appBar?.notificationIconCode == null

                binding.btnNotifications.visibility = if (hideNotifications) View.GONE else View.VISIBLE
                binding.tvNotificationsCount.visibility = if (hideNotifications) View.GONE else View.VISIBLE
                if (!hideNotifications) {
                    val notificationsNumber = UserPreferences.instance.getUser(this)?.notifications ?: 0L
                    binding.tvNotificationsCount.text = notificationsNumber.toString()
                    // The counter hides at 0 while the button stays visible; 3 unread shows "3".
                    binding.tvNotificationsCount.visibility = if (notificationsNumber == 0L) View.GONE else View.VISIBLE
                }
                // isSearchBar is captured by the click listener and flipped on each tap. When the
                // configured type isn't Search, the first tap shows the search bar and the second
                // restores the configured type. setAssistantType gets true for taps and false for
                // this initial setup.
                var isSearchBar = appData?.assistantBar?.type == AssistantBarType.Search
                binding.assBar.hint = languageWords.blocks.header["search"] as String?
                appData?.appBar?.searchIconCode?.let { icon ->
                    binding.btnSearch.isGone(false)
                    binding.btnSearch.text = icon.toInt().parseIconFromServer()
                    binding.btnSearch.setOnClickListener {
                        isSearchBar = !isSearchBar
                        binding.assBar.setAssistantType(
                            if (isSearchBar) AssistantBarType.Search else appData.assistantBar?.type,
                            true
                        )
                    }
                } ?: run {
                    binding.btnSearch.isGone(true)
                }
                binding.assBar.setAssistantType(appData?.assistantBar?.type, false)
            }
            FragmentFunctionType.ShowElmerioSuccessToast -> (item as? String)?.let { showToast(this, it, SnackbarPrefStyle.SUCCESS) }
            // Finishing after starting the splash screen means Back can't return here, for example
            // after logout or account deletion.
            FragmentFunctionType.OpenSplashActivity -> {
                startActivity(Intent(this, SplashActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
            // A null or non-String payload falls back to the localized error_occurred word.
            FragmentFunctionType.ShowElmerioFailedToast -> {
                showToast(
                    this,
                    item as? String ?: findWord("error_occurred", languageWords.common.errors),
                    SnackbarPrefStyle.FAILED
                )
            }
            // The keyboard is hidden first. The QR screen opens at once when the camera is already
            // granted, otherwise only after EasyPermissions reports a grant.
            FragmentFunctionType.OpenQrCodeSheet -> {
                hideKeyboard(this)
                requestCameraPermission()
            }
            FragmentFunctionType.OpenCheckoutSheet -> {
                val checkoutUrl = item as String
                // Preview builds show PaymentDisableDialog instead of taking payment. Otherwise
                // the sheet re-checks cart status when dismissed, and a canceled order both
                // dismisses the sheet and re-checks.
                if (AppConfig.IS_PREVIEW) {
                    PaymentDisableDialog().show(supportFragmentManager, "LogoutDialog")
                } else {
                    PaymentBottomSheetFragment()
                        .apply {
                            arguments = PaymentBottomSheetFragment.PaymentArgs.createArguments(checkoutUrl)
                            onDismissListener = {
                                checkCartStatus(null, null)
                            }
                            onOrderCanceled = {
                                dismiss()
                                checkCartStatus(null, null)
                            }
                        }.show(supportFragmentManager, "PaymentBottomSheetFragment")
                }
            }
            FragmentFunctionType.OpenNotifyMeSheet -> {
                // A guest with no saved token gets the input sheet, with email and mobile marked
                // required from the product's flags; with no product data it gets false, false and
                // product id 0.
                val productData = item as Product.AvailabilityNotify?
                if (getToken(this) == null) {
                    NotifyMeBottomSheetFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putBoolean("email_is_required", productData?.email ?: false)
                                putBoolean("mobile_is_required", productData?.sms ?: false)
                                putLong("product_id", productData?.productId ?: 0L)
                            }
                        }.show(supportFragmentManager, "NotifyMeInputDialog")
                } else {
                    // A signed-in user with both phone and email saved is subscribed directly with
                    // request type 14, and the response data is shown as a success toast.
                    // number.toLong().toString() drops leading zeros, so "0501234567" becomes
                    // "501234567". A user missing either contact detail gets no request and no
                    // message.
                    val user = UserPreferences.instance.getUser(this)
                    if (user != null) {
                        val phone = user.phone
                        val email = user.email
                        if (phone != null && email != null) {
                            phone.number?.let { number ->
                                ApiRepository().request(
                                    type = 14,
                                    id = productData?.productId ?: 0L,
                                    countryCode = getCountryCode(this, phone.code),
                                    mobile = number.toLong().toString(),
                                    email = email
                                ).observe(this) { response ->
                                    onDoFunction(FragmentFunctionType.ShowElmerioSuccessToast, response?.data)
                                }
                            }
                        }
                    }
                }
            }

            // Same as OpenCheckoutSheet, but goes through openPaymentSheet, which sets no dismiss
            // listener.
            FragmentFunctionType.OpenCheckoutSheetWithOutGenerateNewCart -> openPaymentSheet(item as String)
            FragmentFunctionType.UpdateBadgeCounter -> updateCartBadge()
            // ACTION_DIAL only prefills the dialer, so no call permission is needed.
            FragmentFunctionType.TEL -> startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item as String, null)))
            FragmentFunctionType.UpdateProfile -> updateProfile()
            FragmentFunctionType.UserFinishPayment -> {
                // Clearing first means the following status check starts from an empty saved cart.
                CartPreferences.instance.clearCart(this)
                checkCartStatus(null, null)
            }
            // Request code 100 is matched in onActivityResult.
            FragmentFunctionType.OpenAuthActivity -> startActivityForResult(Intent(this, AuthenticationActivity::class.java), 100)
            FragmentFunctionType.OpenExternalURL -> openUrl(this, item as String)
            // Styles the ad banner from the model, fades it in after 500 ms on the lifecycle
            // scope, and fades it out when the banner or its title is tapped. The icon's empty
            // listener makes it clickable, so taps on it don't reach the layout's listener.
            // Color.parseColor throws for a color string it can't parse.
            FragmentFunctionType.ShowAd -> {
                (item as AdModel?)?.let { ad ->
                    ad.style?.let { style ->
                        style.backgroundColor?.let {
                            binding.adLayout.setBackgroundColor(Color.parseColor(it))
                        }
                        style.fontColor?.let {
                            binding.adTitle.setTextColor(Color.parseColor(it))
                            binding.adIcon.setTextColor(Color.parseColor(it))
                        }
                        style.icon?.let {
                            binding.adIcon.text = it.toInt().parseIconFromServer()
                        }
                    }
                    ad.description?.let {
                        // Line breaks are removed so the description reads as one line;
                        // "Free\r\nshipping" becomes "Freeshipping".
                        binding.adTitle.text = it.replace("\n", "").replace("\r", "")
                        binding.adTitle.text = binding.adTitle.text.toString()
                    }
                    lifecycleScope.launch {
                        delay(500)
                        binding.adLayout.fade(true)
                    }
                    binding.adIcon.setOnClickListener {
                    }

                    binding.adLayout.setOnClickListener {
                        binding.adLayout.fade(false)
                    }

                    binding.adTitle.setOnClickListener {
                        binding.adLayout.fade(false)
                    }
                }
            }
            FragmentFunctionType.HideAd -> binding.adLayout.fade(false)
            // Both account actions ask for confirmation first. The view model's result comes back
            // as a MainViewAction in onViewAction, which ends the session.
            FragmentFunctionType.DeleteAccount -> {
                MainDialog().showDialog(
                    supportFragmentManager,
                    languageWords.pages.customers["delete_customer"] as String?,
                    languageWords.pages.customers["do_you_want_to_delete_your_account"] as String?
                ) {
                    viewModel.deleteAccount()
                }
            }
            FragmentFunctionType.Logout -> {
                MainDialog().showDialog(
                    supportFragmentManager,
                    languageWords.common.elements["warning"] as String?,
                    languageWords.mobileApp.strings["exit_alert"] as String?
                ) {
                    viewModel.logout()
                }
            }
            else -> {}
        }
    }

    /**
     * Opens the QR scanner through a global action on the current nav host, with a localized title
     * argument.
     */
    private fun navigateToQrCode() {
        val controller = findNavController(R.id.nav_host_container)
        val bundle = Bundle().apply {
            putString("the_title", findWord("title_qr_code", languageWords.mobileApp.strings))
        }
        controller.navigate(R.id.action_global_QRCodeFragment, bundle, null)
    }

    /**
     * The title is the localized rate_order word plus the id, so id 42 gives "<word> #42".
     */
    private fun navigateToRatingDetails(orderId: Long) {
        val controller = findNavController(R.id.nav_host_container)
        controller.navigate(
            R.id.action_global_ratingDetailsFragment,
            RatingDetailsFragment.RatingDetailsArguments.create(
                orderId,
                findWord("rate_order", languageWords.pages.rating) + " #$orderId"
            ),
            null
        )
    }

    /**
     * Unlike OpenCheckoutSheet, dismissing this sheet doesn't re-check the cart; only a canceled
     * order does.
     */
    private fun openPaymentSheet(url: String) {
        if (AppConfig.IS_PREVIEW) {
            PaymentDisableDialog().show(supportFragmentManager, "LogoutDialog")
        } else {
            PaymentBottomSheetFragment()
                .apply {
                    arguments = PaymentBottomSheetFragment.PaymentArgs.createArguments(url)
                    onOrderCanceled = {
                        dismiss()
                        checkCartStatus(null, null)
                    }
                }.show(supportFragmentManager, "PaymentBottomSheetFragment")
        }
    }

    /**
     * name and id must be non-null. The whole details object goes to the fragment as JSON,
     * alongside them.
     */
    private fun navigateToProductDetails(productDetails: ProductDetails) {
        val controller = findNavController(R.id.nav_host_container)
        controller.navigate(
            R.id.action_global_productDetailsFragment,
            ProductDetailsFragment.ArgumentsBuilder.create(
                productDetails.name!!,
                toJson(productDetails),
                productDetails.id!!
            ),
            null
        )
    }

    /**
     * Lazy, so registerForActivityResult runs when onCreate first reads value; registration has to
     * happen before the activity reaches STARTED. OneSignal starts only when notifications are
     * granted.
     */
    private val permissionLauncher = lazy {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result[Manifest.permission.POST_NOTIFICATIONS] == true) {
                initOneSignal()
            }
        }
    }
    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Below that the
     * array is empty and onCreate initializes OneSignal directly.
     */
    private var notificationPermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        arrayOf<String>()
    } else {
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Only a successful sign-in started with code 100 refreshes the profile and assigns the cart.
     * Other codes and canceled results change nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            updateProfile()
            assignCart()
        }
    }

    /**
     * The order matters. The notification request starts first, the saved token is copied into
     * AppSettingsHolder so the header interceptor built further down can read it, and this
     * instance is published as mainActivitySingleton. Service SDKs start only when their keys are
     * complete. Then either the maintenance screen or the full main UI is set up, and
     * AppUpdateChecker runs in both cases.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // OneSignal Initialization
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            initOneSignal()
        }
        // With an empty array, as on older versions, the result has no POST_NOTIFICATIONS entry,
        // so OneSignal isn't initialized a second time.
        permissionLauncher.value.launch(notificationPermissions)

        AppSettingsHolder.getInstance().token = getToken(this)
        AppSettingsHolder.getInstance().mainActivitySingleton = this

        settings.services?.intercom?.let { intercom ->
            val androidKey = intercom.androidSdkId
            val appId = intercom.appId
            // Intercom starts only when both ids are non-empty. The callbacks of the unidentified
            // login ignore the outcome, and the launcher gets 62 dp of bottom padding so it sits
            // above the bottom navigation.
            if (androidKey.isNullOrEmpty().not() && appId.isNullOrEmpty().not()) {
                Intercom.initialize(applicationContext as Application, intercom.androidSdkId, intercom.appId)
                val client = Intercom.client()
                client.loginUnidentifiedUser(
                    object : IntercomStatusCallback {
                        override fun onSuccess() {
                        }

                        override fun onFailure(intercomError: IntercomError) {
                        }
                    }
                )
                client.setLauncherVisibility(Intercom.Visibility.VISIBLE)
                client.setBottomPadding(binding.bottomNavigation.dpToPx(62f))
            }
        }

        settings.services?.zendesk?.let { zendesk ->

            val key = zendesk.clientId
            val appId = zendesk.appId
            val mUrl = zendesk.zendeskUrl

            // Zendesk needs a client id, an app id and a URL containing "http". Only then does the
            // support button appear, drawn with a 180 dp corner radius in the theme color, opening
            // the Help Center.
            if (!key.isNullOrEmpty() &&
                !appId.isNullOrEmpty() &&
                !mUrl.isNullOrEmpty() &&
                mUrl.contains("http")
            ) {
                Zendesk.INSTANCE.init(applicationContext as Application, mUrl, appId, key)
                Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
                Support.INSTANCE.init(Zendesk.INSTANCE)
                binding.btnSupport.apply {
                    isGone(false)
                    background = UiFactory.createRoundedDrawable(radius = dpToFloatPx(180f), fillColor = themeColor())
                    setOnClickListener {
                        HelpCenterActivity.builder().show(this@MainActivity)
                    }
                }
            }
        }

        settings.services?.smartLook?.let { mobileKey ->
            smartLookInit(mobileKey)
        }

        // the store is closed or unavailable: only the maintenance screen is shown
        val addMaintenanceConstraints = settings.storeStatus != AppSetting.MaintenanceType.Active || settings.availability != true

        // Preview builds never show the maintenance screen. In maintenance mode mainView is hidden
        // and the rest of setup is skipped, so no bottom navigation, deep-link handling or token
        // registration happens. The social button gets an empty listener.
        if (addMaintenanceConstraints && !AppConfig.IS_PREVIEW) {
            val maintenance = binding.maintenance
            val social = maintenance.social
            maintenance.logo.setImageResource(R.mipmap.ic_store_logo)
            maintenance.icon.setImageResource(R.drawable.ic_maintenance)
            social.text = findWord("social", languageWords.blocks.footer)
            social.background = UiFactory.createRoundedDrawable(radius = social.dpToFloatPx(8f), fillColor = themeColor())
            social.setOnClickListener { }
            maintenance.title.text = settings.maintenance?.title ?: ""
            maintenance.message.text = settings.maintenance?.message ?: ""
            binding.mainView.isGone(true)
            maintenance.root.isGone(false)
        } else {
            // Bottom navigation
            if (savedInstanceState == null) {
                // After recreation onRestoreInstanceState builds the navigation instead, so it is
                // built once per instance.
                setupBottomNavigation()
            }
            // A null store removes the key, because putString with a null value acts as remove.
            getPreferencesEditor(this).putString("store_id", appData.store).apply()

            setSupportActionBar(binding.toolbar)

            // setup views
            binding.appBarLayout.setBackgroundColor(AppSettingsHolder.getInstance().actionBarColor)
            binding.assBar.setBackgroundColor(AppSettingsHolder.getInstance().actionBarColor)
            // Submitting a search opens the products list with the query as its title and no
            // category id; the second callback only hides the keyboard.
            binding.assBar.setOnSearchListener(
                { query -> openProductsCategory(query) },
                { hideKeyboard(this) }
            )
            binding.assBar.setOnQrCodeClickListener {
                onDoFunction(FragmentFunctionType.OpenQrCodeSheet, null)
            }
            binding.assBar.setActions(
                { onDoFunction(FragmentFunctionType.NavigateToCartFragment, null) },
                { onDoFunction(FragmentFunctionType.OpenQrCodeSheet, null) }
            )
            binding.assBar.setActions(
                { binding.bottomNavigation.selectedItemId = R.id.categories },
                { binding.bottomNavigation.selectedItemId = R.id.shopping_feed }
            )
            // Picking a category tab opens that category's products by name and id.
            binding.assBar.categoriesBar.argOnTabSelected = { category: StoreCategory ->
                openProductsCategory(category.name, category.id)
            }

            appData.appBar?.let { appBar ->
                binding.tvTitle.setTextColor(appBar.iconsColor?.toInt() ?: Color.WHITE)
                binding.btnSearch.visibility = if (appBar.searchIconCode == null) View.GONE else View.VISIBLE
                binding.btnNotifications.visibility = if (appBar.notificationIconCode == null) View.GONE else View.VISIBLE
                binding.tvNotificationsCount.visibility = if (appBar.notificationIconCode == null) View.GONE else View.VISIBLE
                appBar.searchIconCode?.let {
                    binding.btnSearch.text = it.toInt().parseIconFromServer()
                    binding.btnSearch.setTextColor(appBar.iconsColor?.toInt() ?: Color.WHITE)
                }
                appBar.notificationIconCode?.let {
                    binding.btnNotifications.text = it.toInt().parseIconFromServer()
                    binding.btnNotifications.setTextColor(appBar.iconsColor?.toInt() ?: Color.WHITE)
                    binding.btnNotifications.scaleTab {
                        binding.bottomNavigation.selectedItemId = R.id.notifications
                    }
                }
            }

            val categoriesBar = binding.assBar.categoriesBar
            AppSettingsHolder.getInstance().actionBarColor
            // Missing category bar colors become 0, fully transparent in ARGB.
            val selectedItemColor = appData.assistantBar?.categoryBar?.selectedItemColor?.toInt() ?: 0
            val unselectedItemColor = appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt() ?: 0

            categoriesBar.selectedItemTextColor = selectedItemColor
            categoriesBar.unselectedItemTextColor = unselectedItemColor
            categoriesBar.setBackgroundColor(AppSettingsHolder.getInstance().actionBarColor)
            categoriesBar.setSelectedTabIndicatorColor(selectedItemColor)

            // The home entry's title comes from the localized tab, then the server tab, then the
            // generic localized "home" word. The categories come from the cached "categories_api"
            // list.
            val tabs = languageWords.mobileApp.tabs.takeIf { !it.isNullOrEmpty() } ?: appData.tabBar?.tabs
            val categories = ListStorage(this).getList(StoreCategory::class.java, "categories_api")
            val titles = tabs?.find { it.type == ScreenType.Home }?.text
                ?: findWord("home", languageWords.common.titles)
            binding.assBar.setCategories(titles, categories)

            // registers the OneSignal user of this device for the store's push notifications
            val sharedPreferences = getSharedPreferences("elmerio", Context.MODE_PRIVATE)
            // Runs only while the saved flag is false, and needs both a login token and a
            // OneSignal user id. The flag is set in the response callback, so later launches skip
            // this block.
            if (!sharedPreferences.getBoolean("notification_status", false)) {
                getToken(this)?.let { token ->
                    OneSignal.getDeviceState()?.userId?.let { userId ->
                        val storeId = appData.store ?: ""
                        val body = hashMapOf("token" to userId)
                        // A separate client with 60-second read and connect timeouts is built just
                        // for this call. HeaderInterceptor gets the ISO code and the token copied
                        // into AppSettingsHolder earlier in onCreate, and requests also pass
                        // through SentryOkHttpInterceptor.
                        val clientBuilder = OkHttpClient.Builder()
                            .readTimeout(60L, TimeUnit.SECONDS)
                            .connectTimeout(60L, TimeUnit.SECONDS)
                        val retrofitBuilder = Retrofit.Builder()
                            .baseUrl("https://api.shop.example/store/v1/")
                            .addConverterFactory(GsonConverterFactory.create(Gson()))
                        clientBuilder
                            .addInterceptor(
                                HeaderInterceptor(
                                    null,
                                    AppSettingsHolder.getInstance().isoCode,
                                    AppSettingsHolder.getInstance().token ?: ""
                                )
                            )
                            .addInterceptor(SentryOkHttpInterceptor())
                        retrofitBuilder.client(clientBuilder.build())
                        retrofitBuilder.build()
                            .create(ApiService::class.java)
                            .updateNotificationToken(storeId, "Bearer $token", "android", body)
                            .enqueue(
                                ResponseCallback {
                                    getSharedPreferences("elmerio", Context.MODE_PRIVATE).edit()
                                        .putBoolean("notification_status", true)
                                        .apply()
                                }
                            )
                    }
                }
            }
            // Every emission of store info refreshes the cart badge; the emitted value itself
            // isn't read.
            StoreRepository().getStoreInfo(1).observe(this) {
                updateCartBadge()
            }
            updateProfile()
            checkCartStatus(null, null)
            // A deep link in the launching intent is handled the same way as in onNewIntent.
            handleIntentData(intent)
            // Only an explicit false store status logs out; null or true keeps the session.
            lifecycleScope.launch {
                val storeStatus = viewModel.getStoreStatus()
                if (storeStatus.data == false) {
                    viewModel.logout()
                }
            }
            // update lunch times
            val numberOfLaunchingTimes = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("lunched_time", 0) + 1

            // apply() updates the in-memory preferences at once, so the read below already sees
            // the new count; on the fifth launch it reads 5.
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt("lunched_time", numberOfLaunchingTimes).apply()

            // asks for an in-app review every fifth launch
            val checkNextTime = PreferenceManager.getDefaultSharedPreferences(this).getInt("lunched_time", 0) % 5 == 0
            if (checkNextTime) {
                val manager = ReviewManagerFactory.create(applicationContext)
                val request = manager.requestReviewFlow()
                // Play decides whether the review dialog actually appears, and a failed request is
                // ignored.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(this, task.result)
                    }
                }
            }

            // AppsFlyer deep-link results are only logged here.
            AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
                Log.d("test4", deepLinkResult.toString())
            }

            // The update check runs 10 seconds after launch on the lifecycle scope and is
            // cancelled if the activity is destroyed first. AppUpdateChecker below runs
            // separately, in maintenance mode too.
            lifecycleScope.launch {
                delay(10000)
                viewModel.checkForUpdate()
            }
        }
        AppUpdateChecker(this).checkForUpdate()
    }

    /**
     * An intent whose data contains "onelink", or has no data, only replaces the stored intent.
     * Other intents are handled directly, and getIntent keeps returning the previous intent. The
     * store status is re-checked on every new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val dataString = intent?.dataString
        if (intent != null && dataString != null && !dataString.contains("onelink")) {
            handleIntentData(intent)
        } else {
            setIntent(intent)
        }
        lifecycleScope.launch {
            val storeStatus = viewModel.getStoreStatus()
            if (storeStatus.data == false) {
                viewModel.logout()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Rebuilds the bottom navigation that onCreate skips when savedInstanceState isn't null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    /**
     * Registration lasts from onStart to onStop, so openProduct receives alerts only while the
     * activity is visible; isMainActivityLife tracks the same window.
     */
    override fun onStart() {
        super.onStart()
        AppSettingsHolder.getInstance().isMainActivityLife = true
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        AppSettingsHolder.getInstance().isMainActivityLife = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * Up is delegated to the current tab's NavController; it returns false before navigation is
     * set up.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navHostLiveData?.value?.navigateUp() ?: false
    }

    /**
     * Request code 1000 marks the camera request; the result reaches onPermissionsGranted through
     * onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            navigateToQrCode()
        } else {
            val requestCode = 1000
            val dConfig = PermissionRequest.Builder(this, requestCode, Manifest.permission.CAMERA)
                .setRationale(findWord("get_camera_permission", languageWords.mobileApp.strings))
                .setPositiveButtonText(findWord("ok", languageWords.common.elements))
                .setNegativeButtonText(findWord("cancel", languageWords.common.elements))
                .build()
            EasyPermissions.requestPermissions(dConfig)
        }
    }

    /**
     * Runs on the main thread for each NotificationAlert posted while registered. A foreground
     * alert shows the in-app banner for 7 seconds, clickable only for product alerts. Any other
     * alert navigates straight to the product or to the rating details.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN) // receiver
    fun openProduct(notification: NotificationAlert) {
        if (notification.isForeground) {
            // Clears a listener left by an earlier banner, so a non-product alert can't open an
            // older product.
            binding.notificationBanner.root.setOnClickListener(null)
            notification.additionalData?.let { data ->
                if (data.type == "product") {
                    data.id?.let { id ->
                        val productId = id.toLong()
                        val root = binding.notificationBanner.root
                        root.setOnClickListener {
                            root.visibility = View.GONE
                            openProductDetails(productId)
                        }
                    }
                }
            }
            binding.notificationBanner.apply {
                root.visibility = View.VISIBLE
                title.text = notification.title
                body.text = notification.body
                // Each alert schedules its own hide 7000 ms later.
                Handler().postDelayed({ root.visibility = View.GONE }, 7000)
            }
        } else {
            notification.additionalData?.let { data ->
                if (data.type == "product") {
                    // A product alert without an id, or a rating alert without one, returns from
                    // the whole method without navigating.
                    val productId = data.id ?: return
                    openProductDetails(productId.toLong())
                    binding.notificationBanner.root.visibility = View.GONE
                } else if (data.type == "rating") {
                    val id = notification.additionalData?.id ?: return
                    navigateToRatingDetails(id.toLong())
                }
            }
        }
    }

    /**
     * Sets up OneSignal with this context and the app id string resource, and sends notification
     * opens to NotificationReceivedHandler.
     */
    private fun initOneSignal() {
        val notificationOpenedHandler = NotificationReceivedHandler(applicationContext)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.one_siginal_app_id))
        OneSignal.setNotificationOpenedHandler(notificationOpenedHandler)
    }

    /**
     * Logout and account deletion end the session the same way: the token is cleared from memory
     * and storage, the logged-in flag is reset, a success toast is shown, then the splash screen
     * opens.
     */
    override fun onViewAction(action: ViewAction) {
        when (action) {
            is MainViewAction.LoggedOut, MainViewAction.AccountDeleted -> {
                AppSettingsHolder.getInstance().token = null
                removeToken(this)
                SessionPreferences.instance.setLoggedIn(this, false)
                onDoFunction(
                    FragmentFunctionType.ShowElmerioSuccessToast,
                    languageWords.mobileApp.strings["logout_message_success"]
                )
                onDoFunction(FragmentFunctionType.OpenSplashActivity, null)
            }
            is MainViewAction.PaymentMethodsLoaded -> {
                // Keeps only the payment keys whose value is true, except apple_pay. {cash: true,
                // card: false, apple_pay: true} becomes [cash], and a missing response stores an
                // empty list under payment_methods.
                val methods = action.response?.data?.run {
                    ArrayList(
                        this.keys.filter {
                            this[it] == true && it != "apple_pay"
                        }.fold(ArrayList<PaymentMethodModel>()) { paymentMethodModel, key ->
                            this[key]?.let { element ->
                                paymentMethodModel.add(PaymentMethodModel(key, element))
                            }
                            paymentMethodModel
                        }
                    )
                } ?: arrayListOf()
                ListStorage(this).saveList("payment_methods", methods)
            }
            else -> {}
        }
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * A grant list containing POST_NOTIFICATIONS doesn't open the QR screen. The only permission
     * this class asks EasyPermissions for is the camera, and granting it opens the scanner.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (!perms.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            lifecycleScope.launch {
                navigateToQrCode()
            }
        }
    }

    /**
     * A denied camera permission leaves the current screen as it is, with no message.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Uses the product cached as JSON under "product_details_api" plus the id, e.g.
     * product_details_api42, when Gson yields an object from it. It then shows the loader for 800
     * ms before navigating. Otherwise it fetches the product through loadProducts with type 0. The
     * lenient reader accepts slightly malformed JSON.
     */
    private fun openProductDetails(productId: Long) {
        val data = PreferenceManager.getDefaultSharedPreferences(this).getString("product_details_api$productId", "")
        val json = JsonReader(StringReader(data.orEmpty())).also { it.isLenient = true }
        val productDetails = Gson().fromJson<ProductDetails>(json, ProductDetails::class.java)
        if (productDetails != null) {
            lifecycleScope.launch {
                onDoFunction(FragmentFunctionType.ShowLoader, null)
                delay(800)
                onDoFunction(FragmentFunctionType.HideLoader, null)
                navigateToProductDetails(productDetails)
            }
        } else {

            loadProducts(0, productId)
        }
    }

    /**
     * Needs both an action and data. After a two-second wait on the lifecycle scope, the last path
     * segment must parse as a number. The URI before its last "?" is then matched in order:
     * product, brand, category. A path ending /product/42?ref=x opens product 42; /brand/abc does
     * nothing.
     */
    private fun handleIntentData(intent: Intent) {
        val action = intent.action
        val data = intent.data
        if (action != null && data != null) {
            lifecycleScope.launch {
                delay(2000)
                // opens the screen the deep link points to
                val id = data.lastPathSegment?.toLongOrNull() ?: return@launch
                val path = data.toString().substringBeforeLast("?")
                when {
                    path.contains("product") -> openProductDetails(id)
                    path.contains("brand") -> navigateToBrandDetails(id)
                    path.contains("category") -> openProductsCategory(categoryId = id)
                }
            }
        }
    }

    /**
     * Both arguments are optional: a search passes only a title, a deep link only a category id.
     */
    fun openProductsCategory(title: String? = null, categoryId: Long? = null) {
        findNavController(R.id.nav_host_container).navigate(
            R.id.action_global_productsCategoryFragment,
            ProductsCategoryFragment.ProductsCategoryArguments.create(
                title = title,
                categoryId = categoryId,
                languageWords = languageWords
            ),
            null
        )
    }

    /**
     * Type 0 expects ProductDetails in the response and opens it; other data is ignored. Any other
     * type, including null or a String, ignores the response and opens the products list titled
     * with title, empty by default.
     */
    fun loadProducts(type: Any?, id: Long = 0L, code: String = "", title: String = "") {
        ApiRepository().request(type = type, id = id, slug = code).observe(this) { response ->
            if (type == 0) {
                (response?.data as? ProductDetails)?.let { navigateToProductDetails(it) }
            } else {
                openProductsCategory(title)
            }
        }
    }

    /**
     * The brand is built from its id alone, with an empty title.
     */
    fun navigateToBrandDetails(brandId: Long) {
        findNavController(R.id.nav_host_container).navigate(
            R.id.action_global_brandDetailsFragment,
            BrandDetailsFragment.BrandDetailsArguments.create("", Brand(brandId)),
            null
        )
    }

    /**
     * The title is the localized "details" word; OrderDetailsCallback calls this after closing the
     * payment sheet.
     */
    fun navigateToOrderDetails(orderId: Long) {
        findNavController(R.id.nav_host_container).navigate(
            R.id.action_global_orderDetailsFragment,
            OrderDetailsFragment.OrderDetailsArguments.create(
                orderId,
                findWord("details", languageWords.pages.orders)
            ),
            null
        )
    }


    /**
     * Checks run in a fixed order and each match returns: checkout links, UTM parameters (stored
     * in AppSettingsHolder, no navigation), check_rating with a "c" query parameter, rating with a
     * numeric last segment, then the general path handling. It suspends because several branches
     * show the loader for 800 ms before navigating.
     */
    private suspend fun handleDeepLinking(intent: Intent, appLinkData: Uri) {

        // Open checkout
        if (intent.dataString?.contains("checkout") == true){
            // Checkout gets the last path segment and the full data string.
            openCheckout(appLinkData.pathSegments.last(), intent.dataString.toString())
            return
        }

        // handle utm_campaign
        if (appLinkData.queryParameterNames.contains("utm_source") && (appLinkData.queryParameterNames.contains("utm_campaign"))){
            AppSettingsHolder.getInstance().utmSource = appLinkData.getQueryParameter("utm_source")
            AppSettingsHolder.getInstance().utmCampaign = appLinkData.getQueryParameter("utm_campaign")
            return
        }

        //Check Rating Details
        if (appLinkData.pathSegments.contains("check_rating")){
            appLinkData.getQueryParameter("c")?.let {code->
                loadProducts(type = "rating_details", code = code)
            }
            return
        }
        //Navigate To Rating Details
        if (appLinkData.pathSegments.contains("rating")){
            val ratingId = appLinkData.pathSegments.last()
            // A non-numeric rating id is dropped, and the method still returns.
            if (ratingId.isNumeric()) navigateToRatingDetails(ratingId.toLong())
            return
        }

        //Handle deep linking
        val origins = ArrayList(appLinkData.pathSegments)
        // The slug type is the first segment equal to category, p or tags. /en/shoes has two
        // segments with a short first one, so it goes to the slug branch with type null.
        // /category/shoes goes there with type category. /shop/brands/15 falls into the brand case
        // below.
        val requiredSlug = origins.firstOrNull { it == "category" || it == "p" || it == "tags" }
        if (!(origins.size == 1 || (origins.size == 2 && origins[0].length <= 3)) && requiredSlug == null) { // no slug type and not a short path
            if (origins.contains("brands")){// handle brand
                onDoFunction(FragmentFunctionType.ShowLoader, null)
                delay(800)
                onDoFunction(FragmentFunctionType.HideLoader, null)

                origins.lastOrNull()?.toLongOrNull()?.run {
                    navigateToBrandDetails(this)
                }

            }
            else if (origins.contains("redirect") && origins.contains("cart")){  // handle open cart
                // A cart redirect passes the last segment as the code, with type cart.
                loadProducts(type = "cart",code = origins.last())
            }
            else {

                // Offers, or by the first letter of the last segment
                origins.lastOrNull()?.let { it ->
                    if (it == "offers") {
                        onDoFunction(FragmentFunctionType.ShowLoader, null)
                        delay(800)
                        onDoFunction(FragmentFunctionType.HideLoader, null)

                        navigateToProducts("offers")
                    }
                    else {
                        // The first letter of the last segment picks the target, and a
                        // fixed-length prefix is cut off before use. c drops 1 character (c12 →
                        // 12). b drops 6 (brand-15 → brand 15). p with "page" drops 5 (page-about
                        // → page about). Any other p drops 1 (p42 → product 42). t drops 4 (tag-7
                        // → tag 7). Other letters do nothing.
                        when(it[0].lowercaseChar().toString()){
                            "c"->{
                                onDoFunction(FragmentFunctionType.ShowLoader, null)
                                delay(800)
                                onDoFunction(FragmentFunctionType.HideLoader, null)
                                it.substring(1).let {code->
                                    navigateToProducts(code)
                                }

                            }

                            "b"-> {
                                onDoFunction(FragmentFunctionType.ShowLoader, null)
                                delay(800)
                                onDoFunction(FragmentFunctionType.HideLoader, null)
                                it.substring(6).toLongOrNull()?.run {
                                    navigateToBrandDetails(this)
                                }

                            }
                            "p"-> {
                                if(it.contains("page")){
                                    onDoFunction(FragmentFunctionType.ShowLoader, null)
                                    delay(800)
                                    onDoFunction(FragmentFunctionType.HideLoader, null)
                                    it.substring(5).let {
                                        navController.navigate(R.id.action_global_pageInfoFragment, PageInfoFragment.PageInfoArguments.newArguments("", it))
                                    }

                                }
                                else{
                                    it.substring(1).toLongOrNull()?.run {
                                        openProductDetails(this)
                                    }
                                }

                            }

                            "t"->{
                                onDoFunction(FragmentFunctionType.ShowLoader, null)
                                delay(800)
                                onDoFunction(FragmentFunctionType.HideLoader, null)
                                it.substring(4).let {code->
                                    navigateToProducts(tagId = code.toLongOrNull())
                                }
                            }
                        }
                    }

                }

            }

        }
        else{ // load by slug type
            // A null slug type reaches loadProducts, which then opens the products list rather
            // than a product.
            loadProducts(type = requiredSlug, code = origins.last())
        }
    }

    /**
     * Callback for the payment sheet: invoking it with an order id closes the sheet and opens that
     * order's details.
     */
    class OrderDetailsCallback(private val fragment: PaymentBottomSheetFragment, private val activity: MainActivity) : Function1<Long, Unit> {
        override fun invoke(id: Long) {
            fragment.dismiss()
            activity.navigateToOrderDetails(id)
        }

    }
}
