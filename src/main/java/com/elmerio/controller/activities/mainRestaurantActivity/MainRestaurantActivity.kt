/*
 * Hosts the restaurant section: a drawer with a side menu, user header, currency and language
 * pickers, and a toolbar bound to the navigation host. Fragments reach the activity through
 * handleFragmentFunction, which updates the title or logo, toggles loaders, shows toasts and
 * dialogs, opens checkout sheets and starts other activities. setupUi runs first: it either shows
 * the maintenance view and stops, or wires the toolbar, navigation and drawer. bindUserHeader
 * reads the cached About list and passes it to populateSliderMenu, which stores it again under the
 * same key and rebuilds the menu. Logout through handleAuthAction clears the stored session and
 * settings, then restarts from the splash screen.
 */
package com.elmerio.controller.activities.mainRestaurantActivity

import app.util.UiFactory
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.elmerio.batonia.R
import com.elmerio.controller.activities.AuthenticationActivity
import com.elmerio.controller.activities.appPreview.PaymentDisableDialog
import com.elmerio.controller.activities.splashActivity.SplashActivity
import com.elmerio.controller.bottomSheet.PaymentBottomSheetFragment
import com.elmerio.controller.dialogs.MainDialog
import com.elmerio.controller.fragments.sub.orderDetails.OrderDetailsFragment
import com.elmerio.model.AppSetting
import com.elmerio.model.RestaurantSliderMenu
import com.elmerio.model.SettingAbout
import com.elmerio.model.User
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.widgets.ElmerioIcons
import com.elmerio.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import actions.BaseAction
import auth.ViewAction
import bases.BaseActivity
import cache.ApiCache
import config.PreviewFlags
import databinding.ActivityMainRestaurantBinding
import app.util.dpToPx
import extensions.getColor
import extensions.getDefaultColor
import extensions.initSmartLook
import app.util.loadImage
import extensions.setRadius
import extensions.visible
import stores.CartManager
import stores.CurrencyManager
import stores.ProductDetailsStore
import stores.SettingsStore
import stores.UserStore
import utils.Assertions
import utils.StringUtils

@AndroidEntryPoint
class MainRestaurantActivity : BaseActivity<ActivityMainRestaurantBinding, MainRestaurantViewModel>() {


    /**
     * Drives the maintenance check, SmartLook setup and whether the rating entry is added to the
     * side menu.
     */
    @Inject
    lateinit var settings: AppSetting

    /**
     * Only its app bar logo is read, when a fragment asks for SetLogo.
     */
    @Inject
    lateinit var appData: AppData



    /**
     * The meaning of data depends on the function type: a title, a flag, a message or a checkout
     * link. Types not matched here fall into the empty else branch and are ignored.
     */
    override fun handleFragmentFunction(functionType: FragmentFunctionType, data: Any?) {
        when (functionType) {
            // SetTitle and SetLogo each hide the other view, so only one of title and logo is
            // visible at a time. A null data shows the text "null", because Kotlin's toString on
            // null returns that string.
            FragmentFunctionType.SetTitle -> {
                binding.mainActivityContainer.ivLogo.visibility = View.GONE
                binding.mainActivityContainer.tvTitle.visibility = View.VISIBLE
                binding.mainActivityContainer.tvTitle.text = data.toString()
            }

            FragmentFunctionType.SetLogo -> {
                binding.mainActivityContainer.tvTitle.visibility = View.GONE
                binding.mainActivityContainer.ivLogo.visibility = View.VISIBLE
                binding.mainActivityContainer.ivLogo.loadImage(appData.appBar?.logo)
            }

            // The drawer is unlocked only when data is the Boolean true. False, null or any other
            // type locks it closed.
            FragmentFunctionType.SetUpActionBar -> {
                if (data as? Boolean == true)
                    binding.mainDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                else
                    binding.mainDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            FragmentFunctionType.OpenAuthActivity -> {
                // Request code 100 is the value onActivityResult checks to detect a finished
                // login.
                startActivityForResult(Intent(this, AuthenticationActivity::class.java), 100)
            }

            FragmentFunctionType.UserFinishPayment -> {
                // Also reached from the checkout sheet's onPaymentFinished callback, so a
                // completed payment empties the cart.
                CartManager.getInstance().clearCart(this)
                StringUtils.clearCache(this)
            }

            FragmentFunctionType.NavigateToCartFragment -> {
                // Pops one destination off the nav host's back stack. It is used after a checkout
                // that keeps the existing cart.
                Navigation.findNavController(this, R.id.mainRestaurantHostFragment).navigateUp()
            }

            FragmentFunctionType.ShowLoader -> binding.mainActivityContainer.mainView.showLoading()
            FragmentFunctionType.HideLoader -> binding.mainActivityContainer.mainView.hideLoading()
            FragmentFunctionType.ShowElmerioSuccessToast -> {
                (data as? String)?.also { StringUtils.showSuccessToast(this, it) }
            }
            FragmentFunctionType.ShowElmerioFailedToast -> {
                // Falls back to the translated error_occurred text when data is not a String.
                StringUtils.showToast(this, (data as? String) ?: languageWords.common.errors["error_occurred"], 2)
            }
            FragmentFunctionType.DeleteAccount -> {
                // deleteAccount runs only if the user confirms the dialog.
                MainDialog().show(supportFragmentManager,
                    title = languageWords.pages.customers["delete_customer"],
                    message = languageWords.pages.customers["do_you_want_to_delete_your_account"]) {
                    viewModel.deleteAccount()
                }
            }

            FragmentFunctionType.UpdateProfile -> {
                StringUtils.restartApp(this)
            }

            FragmentFunctionType.OpenExternalURL -> StringUtils.openUrl(this, data as String)

            FragmentFunctionType.OpenSplashActivity -> {
                // CLEAR_TOP together with finish() keeps this activity from staying on the back
                // stack under the splash screen.
                startActivity(Intent(this, com.elmerio.controller.activities.splashActivity.SplashActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }

            FragmentFunctionType.OpenCheckoutSheet -> {
                val link = data as String
                // In preview builds only the disabled-payment dialog appears, and return leaves
                // handleFragmentFunction entirely.
                if (PreviewFlags.IS_PREVIEW){
                    val dialog = PaymentDisableDialog()
                    dialog.show(supportFragmentManager, "LogoutDialog")
                    return
                }
                val fragment = PaymentBottomSheetFragment()
                fragment.arguments = PaymentBottomSheetFragment.getBundle(link)
                // A created order opens its details screen. A finished payment dismisses the sheet
                // and then clears the cart through UserFinishPayment.
                fragment.onOrderCreated = { orderId -> openOrderDetails(orderId) }
                fragment.onPaymentFinished = {
                    fragment.dismiss()
                    handleFragmentFunction(FragmentFunctionType.UserFinishPayment, null)
                }
                fragment.show(supportFragmentManager, "PaymentBottomSheetFragment")
            }

            // Same as OpenCheckoutSheet except that no order callback is set. Finishing the
            // payment navigates up instead of clearing the cart.
            FragmentFunctionType.OpenCheckoutSheetWithOutGenerateNewCart -> {
                val link = data as String
                if (PreviewFlags.IS_PREVIEW){
                    val dialog = PaymentDisableDialog()
                    dialog.show(supportFragmentManager, "LogoutDialog")
                    return
                }
                val fragment = PaymentBottomSheetFragment()
                fragment.arguments = PaymentBottomSheetFragment.getBundle(link)
                fragment.onPaymentFinished = {
                    fragment.dismiss()
                    handleFragmentFunction(FragmentFunctionType.NavigateToCartFragment, null)
                }
                fragment.show(supportFragmentManager, "PaymentBottomSheetFragment")
            }

            FragmentFunctionType.Logout -> {
                MainDialog().show(supportFragmentManager,
                    title = languageWords.common.elements["warning"],
                    message = languageWords.mobileApp.strings["exit_alert"]) {
                    // logout runs only after the user confirms the warning.
                    viewModel.logout()
                }

            }
            else -> {}
        }
    }

    // Result of the authentication screen opened for OpenAuthActivity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the login screen opened with request code 100 triggers the
        // restart.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            StringUtils.restartApp(this)
            recreateMainFlow()
        }
    }


    override fun handleAuthAction(action: BaseAction) {
        // Both logout action forms are accepted. The token, stored login and settings are cleared
        // first, then the toast is shown, and last the splash screen opens and this activity
        // finishes.
        if (action is ViewAction.Logout || action == ViewAction.LogoutDefault) {
            AppSettingsHolder.getInstance().token = null
            Assertions.clearLogin(this)
            SettingsStore.getInstance().clearAll(this, false)
            // The logout success message goes through the success-toast branch, which shows any
            // non-null string passed in.
            handleFragmentFunction(FragmentFunctionType.ShowElmerioSuccessToast,
                languageWords.mobileApp.strings["logout_message_success"])
            handleFragmentFunction(FragmentFunctionType.OpenSplashActivity, null)
        }
    }



    override fun getViewModelClass(): Class<MainRestaurantViewModel> =
        MainRestaurantViewModel::class.java

    override fun createViewBinding(): ActivityMainRestaurantBinding {
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        return ActivityMainRestaurantBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@MainRestaurantActivity
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Only a selection with a non-null code is applied. The currency is saved, then the app
        // restarts from SplashActivity and this activity finishes.
        binding.currencyView.argOnSelectCurrency = { currency ->
            currency?.code?.let { code ->
                CurrencyManager().setCurrency(this, code)
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            }
        }
        // Changing the language goes through the view model. The languageWords observer below then
        // rebinds the header so its texts use the new words.
        binding.languageView.argOnSelectLanguage = { supported ->
            viewModel.changeLanguage(supported)
            binding.mainDrawer.close()
        }

        viewModel.languageWords.observe(this){
            bindUserHeader(UserStore().getUser(this))
        }
    }

    override fun setupUi() {
        // The saved token is loaded into the shared holder before any other setup runs.
        AppSettingsHolder.getInstance().token = Assertions.getToken(this)
        settings.services?.smartLook?.let { initSmartLook(it) }
        // The maintenance view is used when the store status is anything but Active, or when
        // availability is not exactly true. For example, Active with availability null still takes
        // this branch.
        if (settings.storeStatus != AppSetting.MaintenanceType.Active || settings.availability != true){
            // Preview builds skip the maintenance screen
            if (!PreviewFlags.IS_PREVIEW) {
                val maintenanceBinding = binding.mainActivityContainer.maintenanceView
                maintenanceBinding.storeLogo.setImageResource(R.mipmap.ic_store_logo)
                maintenanceBinding.maintenanceIcon.setImageResource(R.drawable.ic_maintenance)
                val socialButton = maintenanceBinding.socialButton
                socialButton.text = languageWords.blocks.footer["social"]
                socialButton.background = UiFactory.createRoundedDrawable(
                    radius = socialButton.dpToPx(8f),
                    fillColor = getDefaultColor()
                )
                // The social button triggers the back-press dispatcher.
                socialButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
                maintenanceBinding.titleText.text = settings.maintenance?.title ?: ""
                maintenanceBinding.messageText.text = settings.maintenance?.message ?: ""
                binding.mainActivityContainer.mainView.visible(false)
                binding.mainActivityContainer.maintenanceView.root.visible(true)
                // Returning here skips the toolbar, navigation, drawer and picker setup entirely,
                // so only the maintenance view is wired.
                return
            }
        }
        setSupportActionBar(binding.mainActivityContainer.toolbar)
        binding.mainActivityContainer.appBar.setBackgroundColor(AppSettingsHolder.getInstance().actionBarColor)
        binding.mainActivityContainer.tvTitle.setTextColor(AppSettingsHolder.getInstance().iconColor)

        val navController = findNavController(R.id.mainRestaurantHostFragment)
        // Binding the toolbar to both the nav controller and the drawer makes its navigation
        // button open the drawer or go up, depending on the destination.
        binding.mainActivityContainer.toolbar.setupWithNavController(navController, binding.mainDrawer)
        binding.mainNav.setupWithNavController(navController)
        binding.menuSlider.setOnClick { binding.mainDrawer.close() }
        bindUserHeader(UserStore().getUser(this))

        // Both pickers start from stored data. The language list is replaced each time
        // fetchLanguage emits.
        binding.currencyView.setData(SettingsStore.getInstance().getCurrencies(this))
        binding.languageView.setData(SettingsStore.getInstance().getSupported(this).supported)

        ApiCache().fetchLanguage().observe(this) {
            binding.languageView.setData(it.supported)
        }

        StringUtils.clearCache(this)

        // The logout row gets the default text color, and its click goes through the Logout
        // confirmation dialog.
        binding.logoutView.findViewById<ElmerioIcons>(R.id.tv_icon).setTextColor(getColor(R.color.default_text_color, binding.logoutView))
        binding.logoutView.findViewById<ElmerioTextView>(R.id.tv_title).setTextColor(getColor(R.color.default_text_color, binding.logoutView))
        binding.logoutView.setOnClickListener { handleFragmentFunction(FragmentFunctionType.Logout, null) }
    }

    /**
     * Each call rebuilds the side menu from the cached About list before filling the header. If
     * nothing is cached, populateSliderMenu returns early and the menu stays as it was.
     */
    fun bindUserHeader(user: User?) {
        populateSliderMenu(ProductDetailsStore.getInstance().read<SettingAbout>(this, "settings_about_api"))

        val header = binding.userHeader
        val avatarView = header.avatar
        val radius = avatarView.dpToPx(8f)

        avatarView.setRadius(
            topLeft = radius,
            topRight = radius,
            bottomRight = radius,
            bottomLeft = radius
        )

        // A null user or avatar leaves the avatar image unchanged.
        user?.avatar?.let { avatarView.loadImage(it) }
        val textColor: Int

        if (Assertions.isGuest()){
            header.name.text = languageWords.mobileApp.strings["welcome_visitor"]
            header.action.text = languageWords.blocks.header["login"]
            textColor = getDefaultColor()
        } else {
            // Missing names become empty strings, so a user with only lastName "Doe" shows " Doe"
            // with a leading space.
            header.name.text = StringBuilder()
                .append(user?.firstName ?: "")
                .append(" ")
                .append(user?.lastName.orEmpty())
                .toString()

            header.action.text = languageWords.blocks.header["logout"]
            textColor = ContextCompat.getColor(this, R.color.red)
        }

        // The pill outline uses the same color as the text: the default color for guests and red
        // for logged-in users.
        header.action.apply {
            setTextColor(textColor)
            background = UiFactory.createRoundedDrawable(
                strokeWidth = 0x3,
                strokeColor = textColor,
                radius = dpToPx(100f)
            )
            // Guest status is checked again at click time, not taken from when the header was
            // bound.
            setOnClickListener {
                if (Assertions.isGuest())
                    handleFragmentFunction(FragmentFunctionType.OpenAuthActivity, null)
                else
                    handleFragmentFunction(FragmentFunctionType.Logout, null)
            }
        }
    }

    /**
     * Caches the "About" data and fills the slider menu.
     */
    fun populateSliderMenu(model: ArrayList<SettingAbout>?) {
        // A null list skips both the caching and the menu update.
        if (model == null) return


        // Cache the "About" data
        ProductDetailsStore.getInstance().store(this, model, "settings_about_api")


        // Load general menu items from "pages"
        val pagesItems = model
            .firstOrNull { it.type == SettingAbout.ContactType.Pages }
            ?.items
        binding.menuSlider.setData(pagesItems)


        // Add extra menu items for logged-in users
        if (!Assertions.isGuest()) {
            // With an empty pages list, profile goes to index 0, orders to 1 and rating to 2. With
            // one page item A, the result is A, profile, orders, rating.
            binding.menuSlider.apply {
                // Inserts by index after setData, clamped to the list size so a short pages list
                // still works. Profile goes to position 1, orders
                // to 2 and rating to 3, after the first page item.
                items.add(
                    minOf(1, items.size),
                    RestaurantSliderMenu(
                        id = 1,
                        name = languageWords.common.titles["profile"],
                        url = StringUtils.iconOf(61560),
                        type = "profile"
                    )
                )
                items.add(
                    minOf(2, items.size),
                    RestaurantSliderMenu(
                        id = 2,
                        name = languageWords.common.titles["orders"],
                        url = StringUtils.iconOf(59754),
                        type = "my_order"
                    )
                )
                // The rating entry is added only when at least one of the three rating types is
                // enabled.
                if (settings.rating.productsEnabled ||
                    settings.rating.testimonialsEnabled ||
                    settings.rating.shippingEnabled
                ) {
                    items.add(
                        minOf(3, items.size),
                        RestaurantSliderMenu(
                            id = 3,
                            name = languageWords.common.titles["rating"],
                            url = StringUtils.iconOf(61352),
                            type = "rating"
                        )
                    )
                }
            }
            // The items list was changed after setData, so the adapter is given the updated list
            // again.
            binding.menuSlider.adapter.setData(binding.menuSlider.items)
        }
    }

    private fun openOrderDetails(orderId: Long) {
        // Uses the global action, so this works from any destination, and passes the translated
        // "details" text with the order id.
        findNavController(R.id.mainRestaurantHostFragment).navigate(
            R.id.action_global_orderDetailsFragment,
            OrderDetailsFragment.getBundle(
                orderId,
                StringUtils.getValue("details", languageWords.pages.orders),
            ))
    }



}
