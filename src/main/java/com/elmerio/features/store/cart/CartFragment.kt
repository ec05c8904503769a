/*
 * Shows the shopper's cart and turns each view action about it into screen changes. Loads and
 * results from the view model arrive in onActionReceived, which records analytics and fills the
 * total bar, free-shipping banner and empty state. The same method opens the payment,
 * special-price, offer and gifting sheets. Adapter row callbacks and total-bar buttons are wired
 * in observeViewModel, while static view setup and translated labels happen in onFirstViewCreated.
 * onResume reloads items and totals and may start an assignment poller that onPause cancels;
 * cartModel, coupon and requestPriceQuote carry state from one action to a later one.
 */
package com.elmerio.features.store.cart

import app.ralbeza.HideAdsEvent
import app.analytics2.AnalyticsTracker
import app.loading.HiltBaseActivity
import app.cart.BuyAsGiftInfoLoaded
import app.cart.CartActionLambda
import app.cart.CartFragmentAction as CartFragmentLambda
import app.cart.CartItemsFailed
import app.cart.CartItemsLoaded
import app.cart.CartLatestCheckCoroutine
import app.cart.CartOptionsLambda
import cartactions.CartTotalLambda
import app.cart.CartUiRefreshCoroutine
import app.cart.CouponAddFailed
import cartactions.CouponApplied
import cartactions.DiscountAppliedReference
import app.cart.OnOffersSuccess
import app.cart.PostAddCouponSuccess
import cartactions.PriceQuoteReceived
import app.cart.ProductOffersLoaded
import app.cart.RequestSpecialPriceSuccess
import cartactions.SheetType
import cartactions.SpecialPriceCoroutine
import app.cart2.CartAdapter
import commonactions.CommonActionLambda
import app.databinding2.CartBinding
import app.datastore.CartRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.PaymentMethodsSaver
import app.datastore.StringFlowProvider
import app.datastore.UserPreferencesRepository
import decorations.SpacingDecoration
import navigation.HideToolBarEvent
import app.ralbeza.NavigateToCheckout
import offeractions.OfferActionLambda
import app.ralbeza.NavigateToHomePageFragment
import toast.ToastType
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.applyIconFont
import utils.createRoundedDrawable
import app.util.dpToPx
import utils.filterOffers
import utils.fontTypeface
import app.util.isMenuTheme
import app.util.getPrimaryColor
import app.util.setMargins
import app.util.getThemeColor as themeColor
import utils.toPixels
import androidx.core.view.updatePadding
import viewactions.BaseViewAction
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import com.elmerio.R
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.CustomToast
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import app.cart.CartAssignPoller
import app.payment.sheet.OrderRetrievedEvent
import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import repository.CartItemsRepository

/**
 * Hilt injects the fields below when the fragment attaches, so they are ready before the lifecycle
 * callbacks and action handling use them.
 */
@AndroidEntryPoint
class CartFragment :
    BaseBindingFragment<CartBinding, CartViewModel>() {

    //define objects
    @Inject lateinit var analyticsEvents: AnalyticsTracker
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var appData: AppData
    @Inject lateinit var settingsManager: StoreSettingsReader
    @Inject lateinit var userDataStore: UserPreferencesRepository
    @Inject lateinit var paymentStore: PaymentMethodsSaver
    @Inject lateinit var currencyPrefs: CurrencyPrefsWriter
    @Inject lateinit var stringFlow: StringFlowProvider
    @Inject lateinit var cartRepository: CartRepository
    @Inject lateinit var paymentMethodsDataStore: app.datastore.DataStoreManager
    /**
     * Null until the first CartItemsLoaded, and each later load replaces it. Checkout falls back
     * to an empty CartModel while it is still null.
     */
    var cartModel: CartModel? = null
    /**
     * Read from the currency preference on every access, so analytics and formatted prices use the
     * value current at that moment.
     */
    val currency: String get() = currencyPrefs.sarFlowA.value

    // UI Components
    val adapter: CartAdapter = CartAdapter().apply { setHasStableIds(true) }

    // variables
    private var coupon: CartModel.Coupon = CartModel.Coupon()
    /**
     * Replaced by the loaded cart's order option lists on every CartItemsLoaded.
     */
    var offersList: ArrayList<*> = ArrayList<Any>()
    var itemsList: ArrayList<*> = ArrayList<Any>()
    /**
     * Set by PriceQuoteReceived and read later by RequestSpecialPriceSuccess. It keeps the last
     * quote until the next one arrives.
     */
    private var requestPriceQuote: RequestPriceQuote? = null
    /**
     * Holds the assignment-wait coroutine between onResume, which starts it, and onPause, which
     * cancels it, so polling stops while the screen is not in front.
     */
    private var assignWait: Job? = null
    /**
     * Filled by ProductOffersLoaded with the offers from that action.
     */
    var offers: ArrayList<OfferModel>? = null
    var sheetType: SheetType = SheetType.CHECKOUT

    override val viewModel: CartViewModel by viewModels()

    // Shows the login sheet for guests
    fun showHostLoginSheet() {
        // Shown on the child fragment manager, so the sheet belongs to this fragment. Its success
        // callback is routed back into this fragment.
        HostLoginSheetFragment().apply {
            onLoginSuccess = CartFragmentLambda(this@CartFragment, 7)
        }.show(childFragmentManager, "HostLoginSheetFragment")
    }

    /**
     * The base class handles the action first, then the matching branch below updates this screen.
     * Action types not listed here have no further effect.
     */
    override fun onActionReceived(action: BaseViewAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.refreshLayout?.isRefreshing =
                action.showLoader

            is CartItemsLoaded -> {
                //used to track event
                if (action.logUpdate) {
                    // A cart without a total is reported with value 0.0. With logUpdate set
                    // (CouponApplied re-sends its cart that way) the load is logged as a cart
                    // update, otherwise as a cart view.
                    val cartValue = action.cartItems.cartTotal?.amount ?: 0.0
                    // cartModel still holds the previously loaded cart at this point, since it is
                    // only replaced further down. Both branches read the items from the incoming
                    // action.
                    val products = action.cartItems.itemList
                    analyticsEvents.trackCartUpdate(
                        action.cartItems.cartItemsCount,
                        cartValue,
                        products,
                        currency
                    )
                } else {
                    val cartValue = action.cartItems.cartTotal?.amount ?: 0.0
                    val totalItems = action.cartItems.cartItemsCount

                    analyticsEvents.trackCartView(
                        totalItems,
                        cartValue,
                        action.cartItems.itemList,
                        currency
                    )
                }

                //hide loader
                binding?.progressBar?.visibility = View.GONE

                // set cart model
                this.cartModel = action.cartItems

                //set cart total visibility
                binding?.cartTotal?.visibility =
                    if (action.cartItems.itemList.isNotEmpty()) View.VISIBLE else View.GONE

                //set empty state visibility
                binding?.emptyState?.visibility =
                    if (action.cartItems.itemList.isNotEmpty()) View.GONE else View.VISIBLE

                //set recycler view visibility
                binding?.recyclerView?.visibility =
                    if (action.cartItems.itemList.isEmpty()) View.GONE else View.VISIBLE

                //init variables
                offersList = action.cartItems.orderOptionList
                itemsList = action.cartItems.selectedOrderOptionList
                // remainingToFreeShipping is what still has to be spent, so adding it to the total
                // gives the threshold. The cart counts as free-shipping once the total reaches
                // that threshold, which happens exactly when the remaining amount is zero or
                // below. Example: total 150 and remaining 50 give a threshold of 200 and
                // isFreeShipping false; remaining 0 gives a threshold of 150 and true. With no
                // freeShipping data the remaining amount is 0, so the flag is true, but the banner
                // is hidden below.
                val amount = action.cartItems.cartTotal?.amount ?: 0.0
                val freeShippingAmount =
                    action.cartItems.freeShipping?.remainingToFreeShipping?.amount ?: 0.0
                val resultFreeShippingAmount = freeShippingAmount.plus(amount)
                val isFreeShipping = amount >= resultFreeShippingAmount
                //get free shipping words from language words
                val freeShippingWords =
                    languageWords.pages.cart["free_shipping_alert"] as? String


                //set free shipping visibility
                binding?.freeShippingView?.visibility =
                    if (action.cartItems.freeShipping != null && action.cartItems.cartTotal != null) View.VISIBLE
                    else View.GONE

                //set background according to isFreeShipping
                binding?.layoutFreeShipping?.run {
                    // Background, text style, text colour and icon backing all switch together on
                    // isFreeShipping.
                    setBackgroundColor(
                        if (isFreeShipping) primaryColor
                        else themeColor(R.color.secondBgColor)
                    )
                }

                binding?.freeShippingText?.run {
                    fontTypeface =
                        if (isFreeShipping) FontTypeface.MEDIUM else FontTypeface.NORMAL

                    setTextColor(
                        if (isFreeShipping) themeColor(R.color.secondBgColor)
                        else {
                            themeColor(R.color.grayTextColor)
                        }
                    )

                    text = if (isFreeShipping) {
                        // A missing entry gives empty text.
                        languageWords.pages.cart["has_free_shipping"]
                    } else {
                        // The alert's ":amount" placeholder becomes the formatted remaining
                        // amount, or empty if absent. The result is parsed as HTML and turned back
                        // into a string, so markup in the translation shows as plain text. With no
                        // free_shipping_alert entry, textValue is null and the view gets no text.
                        val textValue =
                            freeShippingWords?.replace(
                                ":amount",
                                action.cartItems.freeShipping?.remainingToFreeShipping
                                    ?.formatPrice(currency = currency) ?: ""
                            )
                        textValue?.let {
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        }
                    }

                    applyIconFont(context)

                }

                //set icon according to free shipping
                binding?.icons?.run {
                    setTextColor(primaryColor)
                    text = "\uf231"
                    // Both branches use the same large corner radius and differ only in fill
                    // colour.
                    background = if (isFreeShipping) {

                        createRoundedDrawable(
                            cornerRadiusDp = 250f.toPixels(DimensionUnit.DP),
                            fillColor = themeColor(R.color.secondBgColor)
                        )

                    } else {
                        createRoundedDrawable(
                            cornerRadiusDp = 250f.toPixels(DimensionUnit.DP),
                            fillColor = themeColor(R.color.grayBgColor)
                        )
                    }
                }


                //set progress indicator to free shipping
                binding?.progressIndicator?.run {
                    // Visible only while the threshold is not yet reached.
                    visibility = if (!isFreeShipping) View.VISIBLE else View.GONE
                    max = 100
                    // Example: a total of 150 against a 200 threshold gives 75. When total and
                    // remaining are both 0 this is 0/0, NaN, whose toInt() is 0, but then
                    // isFreeShipping is true and the indicator is hidden anyway.
                    val percent = (amount / resultFreeShippingAmount) * 100
                    setProgress(percent.toInt(), true)
                    setIndicatorColor(primaryColor)
                }

                // Receives the whole action and this fragment, and runs in the fragment's
                // lifecycle scope rather than the view's.
                lifecycleScope.launch(block = CartUiRefreshCoroutine(action, this@CartFragment, null))

                //set coupon
                if (action.cartItems.coupon != null) coupon =
                    action.cartItems.coupon as CartModel.Coupon

                //show or hide special price
                binding?.cartTotal?.run {
                    // Runs on every load so the special-price button follows the current cart.
                    // With no cart total the bar shows the unformatted "0.0".
                    updateSpecialPriceButton(action.cartItems)

                    val formattedPrice =
                        action.cartItems.cartTotal?.formatPrice(currency = this@CartFragment.currency)
                            ?: "0.0"
                    setTotal(formattedPrice)
                }
            }

            is PostAddCouponSuccess -> {
                // Hides the spinner, then reloads the items so the added coupon shows in the rows.
                if (binding?.progressBar?.visibility == View.VISIBLE) {
                    binding?.progressBar?.visibility = View.GONE
                }

                viewModel.loadCartItem()
            }

            is NavigateToCheckout -> {
                // An empty URL opens nothing. The sheet gets the cart last loaded here, or an
                // empty CartModel if none has loaded yet.
                if (action.url.isNotEmpty()) {
                    PaymentSheetFragment().apply {
                        arguments = bundleOf(
                            "payment_url" to action.url,
                            "with_generate_new_cart" to action.withGenerateNewCart,
                            "cart_model" to (cartModel ?: CartModel())
                        )
                        onDismiss = CartFragmentLambda(this@CartFragment, 0)
                        onDestroyCallback = CartFragmentLambda(this@CartFragment, 4)
                        // Only an OrderRetrievedEvent that carries an order id is passed on; any
                        // other result is dropped.
                        onResult = { (it as? OrderRetrievedEvent)?.order?.id?.let(CartActionLambda(this@CartFragment, 7)) }
                    }.show(childFragmentManager, "PaymentSheetFragment")
                }
            }

            is CouponApplied -> {
                // An empty coupon code skips analytics. The event uses the coupon's name when the
                // returned cart has one, else the code as entered.
                if (action.couponCode.isNotEmpty()) {
                    val appliedCoupon =
                        action.cartModel.coupon ?: CartModel.Coupon()
                    analyticsEvents.trackCouponApplied(
                        action.cartModel,
                        appliedCoupon,
                        appliedCoupon.name ?: action.couponCode,
                        currency
                    )
                }
                // Re-enters this method with logUpdate true, so the returned cart refreshes the
                // whole screen and is logged as a cart update.
                onActionReceived(CartItemsLoaded(action.cartModel, true))
            }

            is CouponAddFailed -> {
                // coupon keeps the coupon from the last load that had one, because loads without a
                // coupon leave it as it was. The failure is logged under that name if present,
                // else under the entered text.
                analyticsEvents.trackCouponFailed(
                    coupon.name ?: action.couponText,
                    action.error.errorMessage
                )
            }

            is CartItemsFailed -> {
                // Only the spinner is hidden; the list keeps showing what was loaded before.
                if (binding?.progressBar?.visibility == View.VISIBLE) {
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            is PriceQuoteReceived -> {
                if (binding?.progressBar?.visibility == View.VISIBLE) {
                    binding?.progressBar?.visibility = View.GONE
                }
                // The special-price coroutine is launched first, and the quote is then stored for
                // a later RequestSpecialPriceSuccess.
                lifecycleScope.launch(block = SpecialPriceCoroutine(this@CartFragment, null))
                requestPriceQuote = action.requestPriceQuote
            }

            is RequestSpecialPriceSuccess -> {
                // Items and totals are reloaded after the request succeeds. The success sheet
                // appears only if an earlier PriceQuoteReceived stored a quote.
                viewModel.loadCartItem()
                viewModel.loadCartTotals()
                // Copied to a local so the null check holds inside the lambdas below, which
                // capture this quote.
                val quote = requestPriceQuote
                if (quote != null) {
                    SpecialPriceSuccessSheetFragment().apply {
                        arguments = bundleOf("message" to quote.message)
                        onBrowse = { openOrderDetails(quote) }
                        onClose = { goHomeAfterSpecialPrice(this) }
                    }.show(childFragmentManager, "SpecialPriceSuccessSheetFragment")
                }
            }

            is ProductOffersLoaded -> {
                offers = action.offers
            }

            is OnOffersSuccess -> {
                // Only bank offers open the offers sheet, which is shown on the parent's fragment
                // manager. With none, an info message about the finished offer is shown instead.
                val bankOffers = filterOffers(action.offers, type = OfferModel.OfferType.Bank)
                if (bankOffers.isNotEmpty()) {
                    SpecialOfferSheetFragment().apply {
                        arguments = bundleOf("special_offers" to bankOffers)
                    }.show(parentFragmentManager, "SpecialOfferBottomSheetFragment")
                } else {
                    val context = requireContext()
                    // A missing key gives an empty message.
                    val message = languageWords.pages.offer["offer_finished"]
                    // The message dialog needs the activity's fragment manager, so it appears only
                    // when the host is a HiltBaseActivity; otherwise nothing is shown.
                    if (context is HiltBaseActivity) {
                        CustomToast().apply {
                            arguments = Bundle().apply {
                                putString("message", message)
                                putSerializable("type", ToastType.INFO)
                            }
                            isCancelable = false
                        }.show(context.supportFragmentManager, "MessagesDialog")
                    }
                }
            }

            is BuyAsGiftInfoLoaded -> {
                // Opened from the cart, so the gift sheet is told it does not come from product
                // details.
                GiftingSystemSheetFragment().apply {
                    arguments = bundleOf(
                        "arg_gift_model" to action.buyAsGiftInfo,
                        "arg_is_from_product_details" to false
                    )
                }.show(childFragmentManager, "GiftingSystemSheetFragment")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh cart totals and items when fragment becomes visible again
        viewModel.loadCartTotals()
        viewModel.loadCartItem()
        // Opened before the sign-in made the cart the customer's: the joined cart shows once it is.
        assignWait = lifecycleScope.launch {
            // Only the first value of the stored cart decides. isAssign false starts the poller,
            // whose callback reloads totals and items. A null cart or null isAssign is not equal
            // to false, so no polling starts.
            if (cartRepository.cartFlow().first()?.isAssign == false) CartAssignPoller(cartRepository) { viewModel.loadCartTotals(); viewModel.loadCartItem() }.poll()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the poller; each onResume launches a fresh one.
        assignWait?.cancel()
    }

    override fun onStart() {
        super.onStart()
        trackPageView("cart")

        // Tabs come from appData, and an empty list falls back to the translated default tabs. A
        // missing tab bar leaves null, which yields an empty title.
        val tabBar = appData.tabBar?.tabs?.let {
            if (it.isEmpty()) languageWords.mobileApp.tabs else it
        }

        // Uses the text of the first Cart tab, or empty when no tab matches.
        val title = tabBar?.firstOrNull { it.type == ScreenType.Cart }?.text ?: ""
        dispatchAction(SetTitleEvent(title), false)
    }

    override fun onStop() {
        super.onStop()
        // The toolbar is hidden through this fragment's dispatch, the ads through the parent.
        dispatchAction(HideToolBarEvent, false)
        dispatchActionToParent(HideAdsEvent, false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CartBinding {
        return CartBinding.inflate(inflater, container, false).apply {
            // The layout's data binding reads its translations from words.
            words = languageWords
        }
    }

    override fun observeViewModel() {
        // After the base wiring, a loop in the view's lifecycle scope drains the view model's
        // actions into onActionReceived, so it ends when the view is destroyed.
        super.observeViewModel()
        // What the view model's pieces post (a failed update's CartItemsFailed) reaches the screen too.
        viewLifecycleOwner.lifecycleScope.launch { for (action in viewModel.actions) onActionReceived(action as BaseViewAction) }
        binding?.cartTotal?.run {
            onAddToCart = CartTotalLambda(this@CartFragment, this, 1)

            onSpecialPrice = CartTotalLambda(this@CartFragment, this, 0)
        }
        // Reports a reached discount tier by naming onDiscountApplied with its JVM signature.
        // Those strings have to match the method below if it is renamed or its parameter type
        // changes.
        adapter.orderItemDispatcher = DiscountAppliedReference(
            1,
            0,
            CartFragment::class.java,
            this,
            "onDiscountApplied",
            "onDiscountApplied(Lcom/elmerio/models/OfferModel\$OfferDetails\$Discount;)V"
        )
        // These handlers are built with this fragment or the adapter and call back into them for
        // the row events named by each property.
        adapter.quantityHandler = CartActionLambda(this, adapter)
        adapter.removeHandler = CartFragmentLambda(this, 5)
        adapter.productClickHandler = CommonActionLambda(2)
        adapter.productNoteHandler = CartActionLambda(this, 5)
        adapter.productFileHandler = CartActionLambda(this, 6)
        adapter.optionsClickHandler = CartOptionsLambda(this, 0)
        adapter.optionsHandler = CartFragmentLambda(this, 6)
        adapter.offerHandler = OfferActionLambda(this, 4)
        adapter.redeemHandler = CartFragmentLambda(this, 11)
        adapter.exchangeHandler = CartFragmentLambda(this, 1)
        // Only shows the coupon_placeholder word as an error message through the fragment's
        // view-model message path.
        adapter.couponHandler = { showViewModelMessage(ShowErrorMessageEvent(ApplicationError(adapter.languageWords.pages.cart["coupon_placeholder"] as String?))) }
        adapter.removeCouponHandler = CartFragmentLambda(this, 2)
        adapter.applyCouponHandler = CartActionLambda(this, 0)
        adapter.eventHandler = CartActionLambda(this, 1)
        adapter.cartHandler = CartActionLambda(this, 2)
        adapter.giftHandler = CartFragmentLambda(this, 3)
        adapter.optionHandler = CartActionLambda(this, 3)
        // A row's remove button asks first, as the quantity handler does for the last one left.
        adapter.removeItemHandler = { id ->
            DeleteCartProductSheetFragment().apply {
                // The item is removed only when the delete sheet invokes this repository callback,
                // which goes through the view model.
                cartRepository = CartItemsRepository { this@CartFragment.viewModel.removeCartItem(id) }
            }.show(childFragmentManager, "DeleteCartProductSheetFragment")
        }
    }

    override fun onFirstViewCreated() {
        // Launched in the view's lifecycle scope, so it is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = CartLatestCheckCoroutine(this, null))

        // Set before the adapter is attached at the end of this method, so rows read translations
        // from their first bind.
        adapter.languageWords = languageWords
        binding?.let {

            it.cartTotal.run {
                translations = this@CartFragment.languageWords
                this.binding.run {
                    setWords(this@CartFragment.languageWords)
                    // A missing complete_order entry leaves the button label empty.
                    button.text =
                        this@CartFragment.languageWords.pages.cart.get("complete_order") as? String ?: ""
                    // A missing final_total entry renders as the text "null :", since toString is
                    // called on the nullable entry.
                    textWithIcon.setTitle(
                        this@CartFragment.languageWords.pages.cart["final_total"].toString() + " :"
                    )
                }
            }

            it.emptyState.run {
                // Sets 42dp at the sides, 14dp on top and no bottom margin.
                binding.actionButton.setMargins(
                    42f.dpToPx(),
                    14f.dpToPx(),
                    42f.dpToPx(),
                    0
                )
                setButtonText(this@CartFragment.languageWords.pages.offer["continue_shopping"] as? String ?: "")
                setButtonAction(CartFragmentLambda(this@CartFragment, 10))
            }

            it.refreshLayout.setOnRefreshListener {
                // Pull-to-refresh reloads only the items; totals are reloaded in onResume and
                // after a special price succeeds.
                viewModel.loadCartItem()
            }

            if (isMenuTheme()) {
                // In the menu theme the cart layout drops its top padding.
                it.layoutCart.updatePadding(top = 0)
            }
            val spacing = 12f.dpToPx()
            // The same 12dp value is passed for all three spacing arguments.
            val spacingDecoration = SpacingDecoration(spacing, spacing, spacing)
            it.recyclerView.addItemDecoration(spacingDecoration)
            it.recyclerView.adapter = adapter
        }
    }

    /** The last tier of the conditional offer the cart has reached, as its row reports it. */
    var reachedDiscount: OfferModel.OfferDetails.Discount? = null

    /** The conditional offer row reports the last tier the cart reached (null: none yet). */
    fun onDiscountApplied(discount: OfferModel.OfferDetails.Discount?) {
        // Overwritten on every report, including null when the row reports no reached tier.
        reachedDiscount = discount
    }

    /** The special-price success sheet's browse button: the order details of the quote. */
    private fun SpecialPriceSuccessSheetFragment.openOrderDetails(quote: RequestPriceQuote) {
        // A missing "details" entry gives an empty title.
        val title = languageWords.pages.orders["details"]
        // Passes the translated title and the quote's order id. The container id depends on
        // whether the menu theme is active.
        navigateToDestination(2131361953, bundleOf("arg_title" to title, "order_id" to quote.orderId), if (isMenuTheme()) 2131362714 else R.id.hostContainer)
    }

    /** The special-price success sheet's close: back to the home tab, whose tabs start over. */
    private fun goHomeAfterSpecialPrice(sheet: SpecialPriceSuccessSheetFragment) {
        // Navigates home first, then posts reset_home_tabs with an empty bundle on the activity's
        // fragment manager, then closes the sheet. dismissAllowingStateLoss does not fail if the
        // state has already been saved.
        dispatchAction(NavigateToHomePageFragment(true), false)
        sheet.activity?.supportFragmentManager?.setFragmentResult("reset_home_tabs", Bundle(0))
        sheet.dismissAllowingStateLoss()
    }
}
