/*
 * Shows the shopping cart screen: its product list, totals, coupon or loyalty-prize area,
 * free-shipping progress and accepted payment methods. Every reload goes through fetchCart, which
 * asks CardViewModel for the cart; results come back through renderCart or through the
 * cartLiveData observer, which calls updateCart. Both rebuild viewModel.cartProducts, the list the
 * cart adapter draws, and refresh the badge and totals. Adapter callbacks are stored on the view
 * model in onViewCreated and copied onto the adapter on every render. A broadcast receiver
 * registered in onStart and removed in onStop turns in-app navigation events into fragment pushes
 * or cart reloads.
 */
package com.elmerio.controller.fragments.main.cart

import app.util.UiFactory
import adapters.PaymentMethodsAdapter
import analytics.AppLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cache.ApiCache
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonObject
import com.elmerio.batonia.R
import com.elmerio.controller.fragments.sub.pageInfo.PageInfoFragment
import com.elmerio.controller.fragments.sub.productsCategory.ProductsCategoryFragment
import com.elmerio.model.AppSetting
import com.elmerio.model.CartModel
import com.elmerio.model.PaymentMethodModel
import com.elmerio.model.ResponseModel
import com.elmerio.model.UpdateCartModel
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.TabBar
import com.elmerio.model.appArchitecture.enums.ScreenType
import com.elmerio.model.components.order.Price
import com.elmerio.model.enums.FragmentFunctionType
import databinding.FragmentCartBinding
import decorations.ItemSpacingDecoration
import java.util.Locale
import javax.inject.Inject
import managers.AdsManager
import managers.CartManager
import navigation.NavigationHelper
import ui.ViewUtils
import util.StringUtils

class CartFragment : Hilt_CartFragment<FragmentCartBinding, CardViewModel>() {

    /**
     * Routes "navigationEvents" broadcasts by their "actionName" extra; unknown names and a
     * missing extra are ignored.
     */
    val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("actionName")) {
                "pageInfo" -> {
                    // A missing "page_id" extra falls back to defaultFlag, so PageInfoFragment
                    // receives page id "0" rather than nothing.
                    intent.getLongExtra("page_id", defaultFlag.toLong()).also { pageId ->
                        NavigationHelper.openFragment(
                            this@CartFragment,
                            PageInfoFragment.PageInfoArguments.newArguments(
                                pageLink = "",
                                pageId = pageId.toString()
                            )
                        )
                    }
                }
                "productsCategory" -> {
                    // Nothing is logged or opened when the broadcast carries no "item_id".
                    intent.getStringExtra("item_id")?.let { categoryID ->
                        AppLogger.logCategoryClick(categoryID, "\u0627\u0644\u0633\u0644\u0629")
                        NavigationHelper.pushFragment(
                            this@CartFragment,
                            ProductsCategoryFragment.ArgumentsBuilder.createArguments(
                                categoryId = categoryID,
                                languageWords = languageWords
                            )
                        )
                    }
                }
                "productDetails" -> {
                    // The product id falls back to defaultFlag (0) when the extra is absent; what
                    // happens next is left to the view model.
                    viewModel.getProduct(
                        productID = intent.getLongExtra("product_id", defaultFlag.toLong()),
                        lifecycleOwner = this@CartFragment
                    )
                }
                "cartAssignSuccess" -> fetchCart(1)
            }
        }
    }

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var appData: AppData

    /**
     * Logs a screen view on every resume, so returning from a pushed screen counts again.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView("CartFragment", "\u0627\u0644\u0633\u0644\u0629")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the ad shown in onStart, since the host keeps ad views outside this fragment's
        // layout.
        actionListener?.onAction(FragmentFunctionType.HideAd, null)
    }

    override fun onStart() {
        // Show the ads meant for every page or for the cart, unless closed on the cart
        for (ad in AdsManager.get().getAds(requireContext())) {
            if (ad.pages?.contains("all") == true || ad.pages?.contains("cart") == true) {
                if (!ad.closeIn.contains("cart")) {
                    // The shared ad object is tagged with the current page before it is handed to
                    // the host, which receives it by reference.
                    ad.currentPage = "cart"
                    actionListener?.onAction(FragmentFunctionType.ShowAd, ad)
                }
            }
        }
        context?.let {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. The
            // receiver must stay registered until onStop, which unregisters it; unregistering a
            // receiver that was never registered throws.
            ContextCompat.registerReceiver(
                it,
                actionReceiver,
                IntentFilter("navigationEvents"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        actionListener?.onAction(FragmentFunctionType.SetUpActionBar, false)
        val titleString: String? =
            if (appData.themeType == AppData.ThemeType.default_) {
                // Localized tabs win when they exist and are non-empty; otherwise the app tab bar
                // is used. With neither, or with no Cart tab, the title becomes null.
                val tabs: List<TabBar.Tab>? = languageWords.mobileApp.tabs.takeIf { !it.isNullOrEmpty() } ?: appData.tabBar?.tabs
                tabs?.find { it.type == ScreenType.Cart }?.text
            }else {
                // Themes other than the default title the screen with the "summary" translation of
                // the cart page.
                StringUtils.getTranslation("summary", languageWords.pages.cart)
            }
        actionListener?.onAction(FragmentFunctionType.SetTitle, titleString)
        super.onStart()
    }


    override fun onStop() {
        context?.unregisterReceiver(actionReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The one-time setup runs only while the cart list has no layout manager, so a view that
        // already has one keeps its listeners and does not get a second set of spacing
        // decorations. The fetchCart(4) call below runs every time regardless.
        if (binding.cartRecycler.layoutManager == null) {
            // --- Adapter listeners ---
            viewModel.onOptionClick = { product ->
                val args = ProductOptionsFragment.ArgumentsBuilder.createArguments(
                    productId = product.id,
                    optionsId = product.options.map { it.priceId }.toMutableList()
                )
                NavigationHelper.pushFragment(this, args)
            }

            // A coupon applied from the list shows a success toast with the coupon text and then
            // reloads the cart.
            viewModel.onCouponApplied = { coupon ->
                actionListener?.onAction(FragmentFunctionType.ShowElmerioSuccessToast, coupon)
                fetchCart(1)
            }

            // Reloads with the coupon passed through to getCart, unlike the other reload paths,
            // which send an empty coupon.
            viewModel.onCartRefresh = { coupon -> fetchCart(1, coupon = coupon) }

            viewModel.onCheckout = {
                NavigationHelper.pushFragment(this, CartIntegrationFragment())
            }

            viewModel.onProductClick = { product ->
                val args = ProductDetailsFragment.ArgumentsBuilder.createArguments(
                    id = product.id.toString(),
                    languageWords = languageWords
                )
                NavigationHelper.pushFragment(this, args)
            }

            // Only items of type products are opened: the product is fetched, then routed to the
            // options screen when the cart line has options, or to the details screen otherwise.
            // Other types do nothing. The reload is requested as soon as getProduct is called, not
            // from inside its callback.
            viewModel.onCartProductClick = { product ->
                var isNavigated = true
                when (product.type) {
                    Product.ProductType.products -> {
                        viewModel.getProduct(product.id) {
                            if (product.options?.isNotEmpty() == true) {
                                viewModel.onOptionClick?.invoke(it)
                            }else{
                                viewModel.onProductClick?.invoke(it)
                            }
                        }
                    }
                    else -> {
                        isNavigated = false
                    }
                }

                if (isNavigated) {
                    fetchCart(1)
                }
            }

            binding.viewDeliveryProgress.root.background = UiFactory.createRoundedDrawable(
                radius = ViewUtils.dp(binding.viewDeliveryProgress.root, 8f),
                fillColor = Color.WHITE
            )

            ViewUtils.setFontStyle(binding.viewDeliveryProgress.tvForFreeShipping, 0)
            binding.viewDeliveryProgress.progressBar.setProgressColor(ViewUtils.primaryColor())

            // Draws whatever cart the view model already holds, possibly null, before the fresh
            // fetch at the end of this method returns.
            renderCart(viewModel.cart)


            binding.cartRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                val spacing = ViewUtils.dpToPx(this, 8f)
                addItemDecoration(
                    ItemSpacingDecoration(intArrayOf(spacing, spacing, spacing, spacing))
                )
                // The adapter belongs to the view model, so its callbacks and data outlive this
                // view; renderCart and updateCart refresh them on each load.
                adapter = viewModel.cartAdapter
            }

            binding.paymentRecycler.apply {
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                }
                // Payment methods come from the local ApiCache under "payment_methods", not from
                // the cart response, so the list reflects the last cached copy.
                val paymentList = ApiCache(context).getList(
                    PaymentMethodModel::class.java,
                    "payment_methods"
                )
                val paymentAdapter = PaymentMethodsAdapter(
                    paymentList)
                val paymentAdapter1 = paymentAdapter
                // RecyclerView accepts setHasStableIds only before the adapter has observers, so
                // this call must stay ahead of the adapter assignment below.
                paymentAdapter1.setHasStableIds(true)
                adapter = paymentAdapter1
                val spacing = ViewUtils.dpToPx(this, 8f)
                addItemDecoration(ItemSpacingDecoration(intArrayOf(spacing, spacing, spacing, spacing)))
            }

            // A pull-to-refresh reloads with type 2; the other reload paths use 1, and the first
            // load uses 4.
            binding.swipeRefresh.setOnRefreshListener { fetchCart(2) }

            binding.cartSummary.apply {
                // Starts with the coupon area in its no-coupon state until renderCart learns
                // whether the cart has a coupon or prize.
                setCouponVisibility(false)
                btnRemoveCoupon.setOnClickListener {
                    // Uses the coupon that renderCart last stored on the view model, then reloads
                    // so the totals change.
                    viewModel.deleteCoupon(viewModel.coupon.id) {
                        fetchCart(1)
                    }
                }

                btnAddCoupon.setOnClickListener {
                    val alert = CouponAlert.ArgumentsBuilder.createArguments()
                    NavigationHelper.pushFragment(this@CartFragment, alert)
                }

                completeOrderButton.setTitle(languageWords.pages.cart["complete_order"])
                completeOrderButton.setIconVisible(true)
                completeOrderButton.background = UiFactory.createRoundedDrawable(
                    radius = ViewUtils.dp(completeOrderButton, 8f),
                    fillColor = ViewUtils.color()
                )

                completeOrderButton.setOnClickListener {
                    // When the view model reports a created order, that order is passed on to
                    // PaymentIntegrationActivity.
                    viewModel.createOrder {
                        PaymentIntegrationActivity.ArgumentsBuilder.setOrder(it)
                            .navigateTo(this@CartFragment)
                    }
                }
            }
        }

        fetchCart(4)
    }

    /**
     * Stores the cart on the view model and redraws every cart section from it. A null cart clears
     * the list and skips the free-shipping, loyalty and analytics steps; the coupon area falls
     * back to its no-coupon state.
     */
    fun renderCart(cart: CartModel?) {
        viewModel.cart = cart
        cart?.items.also { cartProducts ->

            // --- Adapter listeners ---
            viewModel.cartAdapter.apply {
                // Copies the callbacks set up in onViewCreated onto the shared adapter each time,
                // so the adapter always calls this fragment's current handlers.
                onCouponApplied = viewModel.onCouponApplied
                onCartRefresh = viewModel.onCartRefresh
                onCheckout = viewModel.onCheckout
                onProductClick = viewModel.onProductClick
                onCartProductClick = viewModel.onCartProductClick
            }

            // --- List data ---
            (cartProducts ?: arrayListOf()).let { products ->
                viewModel.cartProducts.clear()
                // The list is cleared and refilled in place rather than replaced, so any holder of
                // this same list sees the new items.
                viewModel.cartProducts.addAll(products)
                ViewUtils.setVisible(binding.cartEmptyState, products.isNotEmpty())
                // The badge counts cart lines, not the sum of their quantities.
                CartManager.get().updateBadge(requireContext(), viewModel.cartProducts.size)
                actionListener?.onAction(FragmentFunctionType.UpdateBadgeCounter, null)
                // notifyDataSetChanged redraws the whole list, because the new items are not
                // diffed against the old ones.
                viewModel.cartAdapter.notifyDataSetChanged()
            }



            // --- UI texts ---
            binding.cartSummary.tvCartTotal.text = cart?.cartTotal?.formatWithCheck()

            // The view-cart analytics event fires only when the cart has a total.
            cart?.cartTotal?.let { cartTotal ->
                AppLogger.logViewCart(
                    cartTotal,
                    viewModel.cartProducts
                )
            }

            // --- Free shipping banner ---

            if (cart != null) {
                // The total is unwrapped with !!, so a cart without cartTotal throws here.
                updateFreeShippingProgress(
                    shipping = cart.freeShipping,
                    price = cart.cartTotal!!
                )
            }

            // Loyalty point
            cart?.loyaltyProgram?.let { loyaltyProgram ->
                if ((loyaltyProgram.points ?: 0L) > 0L &&
                    loyaltyProgram.prize == null
                ) {
                   // This branch runs when the cart has points but no prize chosen yet; the else
                   // branch covers a chosen prize or zero or missing points.
                   binding.viewLoyaltyPoint.root.apply {
                       ViewUtils.setVisible(this, false)
                       background = UiFactory.createRoundedDrawable(
                           radius = ViewUtils.dp(binding.viewLoyaltyPoint.root, 8f),
                           fillColor = ViewUtils.getColor(R.color.white, binding.viewLoyaltyPoint.root)
                       )

                       binding.viewLoyaltyPoint.pointsBackground.background = UiFactory.createRoundedDrawable(
                           radius = ViewUtils.dp(binding.viewLoyaltyPoint.pointsBackground, 180f),
                           fillColor = ViewUtils.primaryColor()
                       )

                       // Fills the ":balance" placeholder with the point count, for example 120
                       // points turns ":balance" into "120".
                       binding.viewLoyaltyPoint.tvPointsSummary.text =
                           languageWords.pages.loyaltyProgram["cart_total_point_summary"]
                               .replace(":balance", loyaltyProgram.points.toString())

                       binding.viewLoyaltyPoint.exchangeButton.text =
                           languageWords.pages.loyaltyProgram["cart_point_exchange_now"]
                       binding.viewLoyaltyPoint.exchangeButton.setOnClickListener {
                           cart.loyaltyProgram?.let {
                               // The loyalty model goes to the balance screen as a parcelable, and
                               // its completion callback reloads the cart so a redeemed prize
                               // shows up.
                               val fragment = LoyaltyCartBalanceFragment().apply {

                                   arguments = Bundle().apply {
                                       putParcelable("cart_loyalty_model", it)
                                   }

                                   setOnLoyaltyCartBalanceFragment {
                                       fetchCart(1)
                                   }

                               }
                               NavigationHelper.pushFragment(this@CartFragment,fragment)
                           }
                       }
                   }
                }else{
                    binding.viewLoyaltyPoint.root.apply {
                        ViewUtils.setVisible(this, true)
                    }
                }
            }


            // --- Coupon section ---
            if (cart?.coupon != null) {
                // A coupon takes precedence over a loyalty prize; only one of the two fills the
                // coupon area.
                cart.coupon?.let { coupon ->
                    viewModel.coupon= coupon

                    setCouponVisibility(true)

                    val value =
                        if (coupon.type == CartModel.CouponType.percentage) {
                            "%${coupon.value}"
                        } else "${"%.2f".format(Locale.ENGLISH, coupon.value).toDouble()} ${cart.cartTotal?.currency ?: ""}"

                    binding.cartSummary.tvGetCoupon.text =
                        "${StringUtils.getTranslation("congratulations_coupon", languageWords.mobileApp.strings)} $value"

                    binding.cartSummary.btnRemoveCoupon.setTitle(
                        languageWords.pages.cart["delete_coupon"]
                    )

                }


            } else if (cart?.loyaltyProgram?.prize != null) {
                // A chosen loyalty prize reuses the coupon widgets: its name replaces the coupon
                // text, and its point cost is shown on the remove button's title.
                binding.cartSummary.tvGetCoupon.text = cart.loyaltyProgram?.prize?.name
                binding.cartSummary.btnRemoveCoupon.setTitle(
                    "${cart.loyaltyProgram?.prize?.points.toString()} ${languageWords.pages.loyaltyProgram["point"]}"
                )
                setCouponVisibility(true)
            } else {
                setCouponVisibility(false)
            }
        }
    }


    /** Shows how far the cart total is from free shipping. */
    fun updateFreeShippingProgress(shipping: CartModel.FreeShipping?, price : Price) {
        // A null shipping object or a null flag falls to the else branch. The false branch
        // computes progress toward the threshold, and the true branch shows a full bar.
        when(shipping?.hasFreeShipping){
            false -> {
                ViewUtils.setVisible(binding.viewDeliveryProgress.root, false)


                val total = price.amount!!
                // The threshold is the current total plus what is still missing. For example, a
                // total of 80 with 20 remaining gives 100, so the bar shows 80 percent. Every
                // amount here is unwrapped with !!.
                val await: Double = total + shipping!!.remainingToFreeShipping!!.amount!!
                val progress = (total / await) * 100

                binding.viewDeliveryProgress.progressBar.setProgress(progress.toFloat())

                // The remaining amount fills ":amount" in the translated HTML alert; with no
                // formatted amount the alert text is left as it was.
                shipping.remainingToFreeShipping?.formatWithCheck()?.let { payment ->
                    binding.viewDeliveryProgress.tvForFreeShipping.text = StringUtils.fromHtml(
                        StringUtils.getTranslation("free_shipping_alert", languageWords.pages.cart)
                            .replace(":amount", payment)
                    )
                }

                // Shows the threshold amount (await), not the amount still missing.
                binding.viewDeliveryProgress.tvRemaining.text =
                    StringUtils.priceFormat(await, shipping.remainingToFreeShipping?.currency!!)

            }
            true -> {
                ViewUtils.setVisible(binding.viewDeliveryProgress.root, false)


                // The elvis branch runs only when remainingToFreeShipping is null, because the let
                // block ends in an assignment and so never yields null.
                shipping!!.remainingToFreeShipping?.let {

                    ViewUtils.setVisible(binding.viewDeliveryProgress.tvRemaining, false)

                    // The threshold is rebuilt here as the remaining amount plus the current
                    // total, the same sum used in the false branch.
                    binding.viewDeliveryProgress.tvRemaining.text =
                        StringUtils.priceFormat(it.amount!! + price.amount!!, it.currency!!)

                } ?: ViewUtils.setVisible(binding.viewDeliveryProgress.tvRemaining, true)

                binding.viewDeliveryProgress.tvForFreeShipping.text =
                    StringUtils.getTranslation("has_free_shipping", languageWords.pages.cart)

                // Fills the bar completely once the cart qualifies.
                binding.viewDeliveryProgress.progressBar.setProgress(100f)
            }
            else -> {
                ViewUtils.setVisible(binding.viewDeliveryProgress.root, true)
            }
        }
    }

    /**
     * Passes isVisible straight to the add button, inverted to the coupon text and remove button,
     * and uses it to pick green or the default colour for the total. The add button also gets true
     * whenever applyCouponOnCart is false.
     */
    fun setCouponVisibility(isVisible : Boolean){
        binding.cartSummary.apply {
            ViewUtils.setVisible(btnAddCoupon, isVisible || appSetting.applyCouponOnCart== false)
            ViewUtils.setVisible(tvGetCoupon, !isVisible)
            ViewUtils.setVisible(btnRemoveCoupon, !isVisible)
            tvCartTotal.setTextColor(
                ViewUtils.getColor(
                    if(isVisible)R.color.green
                    else R.color.default_text_color,
                    tvCartTotal
                )
            )
        }
    }

    override fun getViewModelClass(): Class<CardViewModel> {
        return CardViewModel::class.java
    }

    /**
     * Both observers use the fragment itself as lifecycle owner.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.cartLiveData.observe(this, ::updateCart)
        viewModel.loyaltyProgram.observe(this, ::showSuccessMessage)
    }


    /**
     * Handles UpdateCartModel responses. It refreshes only the list, badge, total and shipping
     * banner, and leaves the coupon and loyalty sections as they are. onCartProductClick is not
     * reassigned here. A response without data or cartTotal throws at the !! below.
     */
    fun updateCart(response: ResponseModel<UpdateCartModel>?) {
        val cartProducts = response?.data?.items
        viewModel.cartAdapter.apply {
            onCouponApplied = viewModel.onCouponApplied
            onCartRefresh = viewModel.onCartRefresh
            onCheckout = viewModel.onCheckout
            onProductClick = viewModel.onProductClick
        }
        viewModel.cartProducts.clear()
        viewModel.cartProducts.addAll(cartProducts ?: arrayListOf())
        // Uses the same visibility flag as renderCart: true when the response has items.
        ViewUtils.setVisible(binding.cartEmptyState, !(cartProducts ?: arrayListOf()).isEmpty())
        CartManager.get().updateBadge(requireContext(), viewModel.cartProducts.size)
        actionListener?.onAction(FragmentFunctionType.UpdateBadgeCounter, null)
        viewModel.cartAdapter.notifyDataSetChanged()
        binding.cartSummary.tvCartTotal.setText(response?.data?.cartTotal?.formatWithCheck())
        updateFreeShippingProgress(
            shipping = response?.data?.freeShipping,
            price = response?.data?.cartTotal!!
        )
    }

    /**
     * Shows a toast only when the JSON has a "message" member.
     */
    fun showSuccessMessage(json: JsonObject?) {
        json?.get("message")?.asString?.let { str ->
            actionListener?.onAction(FragmentFunctionType.ShowElmerioSuccessToast, str)
        }
    }

    /**
     * Sends a cart request to the view model. paymentType becomes its type, cart_id is sent as
     * productId and loyaltyPoints as quantity, while the cart id itself always comes from the cart
     * stored by CartManager.
     */
    protected fun fetchCart(
        paymentType: Int,
        cart_id: Long = 0L,
        note: String = "",
        loyaltyPoints: Int = 1,
        selectedOptions: ArrayList<String> = ArrayList(),
        imageName: String = "",
        coupon: String = ""
    ) {
        // With no stored cart, the request goes out with cart id 0.
        val cartId = CartManager.get().getCart(requireContext())?.cartId ?: 0L
        viewModel.getCart(
            lifecycleOwner = this,
            type = paymentType,
            cartId = cartId,
            quantity = loyaltyPoints,
            productId = cart_id,
            note = note,
            imageName = imageName,
            selectedOptions = selectedOptions,
            coupon = coupon
        )
    }

    override fun createBinding(): ViewBinding {
        val cartBinding = FragmentCartBinding.inflate(layoutInflater)
        // The lifecycle owner and languageWords let the layout's binding expressions read
        // translations and update with LiveData.
        cartBinding.lifecycleOwner = this
        cartBinding.languageWords = languageWords
        return cartBinding
    }

    companion object {
        /**
         * Fallback value for missing numeric extras in the receiver.
         */
        const val defaultFlag: Int = 0
    }

}
