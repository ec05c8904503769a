package com.elmerio.features.store.paymentSheetFragment

import app.data.UiAction
import app.analytics.AnalyticsEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.moengage.core.Properties
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AbstractAdsBinding
import app.datastore.AdRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.TimestampFlagProvider
import com.elmerio.views.ElmerioWebView
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.payment.sheet.OrderRetrievedEvent
import app.analytics2.AnalyticsTracker
import util.resetAdContainer
import javax.inject.Inject
import app.analytics.AnalyticsEventReporter
import app.analytics.WebEngageUserSync
import android.webkit.WebView
import app.payment.sheet.ArgumentReader2
import app.payment.sheet.OrderResponseHandler
import app.payment.sheet.PaymentSheetHandler
import com.elmerio.R
import com.elmerio.features.store.map.EditLocationFragmentArgs
import com.elmerio.features.store.map.MapFragment
import com.elmerio.models.MapLocation
import com.google.gson.Gson
import org.json.JSONObject

@AndroidEntryPoint
class PaymentSheetFragment : Hilt_PaymentSheetFragment<AbstractAdsBinding, PaymentSheetViewModel>() {
    val viewModel: PaymentSheetViewModel by viewModels()
    override fun createViewModel() = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AbstractAdsBinding.inflate(inflater, container, false)
    override fun getTheme(): Int = R.style.PaymentSheetDialog
    /**
     * The result callback is empty; the launcher only exists to be handed to the web view as its
     * file chooser.
     */
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }


    var paymentUrl = ""

    private val isCheckout by lazy { arguments?.getBoolean("is_checkout") ?: false }
    private val cartModel by lazy { arguments?.getSerializable("cart_model") as? CartModel }

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker
    @Inject
    lateinit var languageWords: LanguageWords

    var onResult: ((Any?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var currencyPrefsWriter: CurrencyPrefsWriter? = null
    var adRepository: AdRepository? = null
    var timestampFlagProvider: TimestampFlagProvider? = null

    var onDestroyCallback: (() -> Unit)? = null

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is OrderRetrievedEvent -> {
                lifecycleScope.launch {
                    // A checkout that asks for a new cart (with_generate_new_cart) hands the placed
                    // order on to the cart's follow-up before the order itself.
                    if (shouldDismiss.value) onDismiss?.invoke()
                    // The order event is passed to onResult before dismissing, so the callback
                    // runs while the sheet is still attached.
                    onResult?.invoke(action)
                    dismiss()
                }

            }
            else -> {}
        }
    }

    private var isLoaded= false
    override fun onFirstViewCreated() {
        this.applyShowListenerFlags()
        this.applyShowListener()

        // A missing "payment_url" argument loads an empty URL.
        paymentUrl = arguments?.getString("payment_url") ?: ""

        binding?.refreshLayout?.setOnRefreshListener {
            binding?.webView?.reload()
        }

        binding?.webView?.apply {
            setClients(
                onPageFinished = { _ ->
                    if (isAdded) {
                        // isAdded guards against web view callbacks arriving after the sheet has
                        // been detached.
                        binding?.refreshLayout?.isRefreshing = false
                        isLoaded = true
                    }
                },
                fileChooser = paymentLauncher,
                onNavigate = PaymentSheetHandler(this@PaymentSheetFragment, 0),
                onProgressChanged = { _, newProgress ->
                    if (isAdded) {
                        // The spinner stays on until progress reaches exactly 100.
                        binding?.refreshLayout?.isRefreshing = newProgress != 100
                    }
                }
            )

            // Messages from page scripts go to the same onResult callback as the retrieved-order
            // event, so receivers must handle both kinds.
            addJsBridge(PaymentSheetHandler(this@PaymentSheetFragment, 1)) { message ->
                onResult?.invoke(message)
            }
            loadPage(paymentUrl)

            // Checkout analytics are sent only when a cart model was passed in arguments, once per
            // first view creation.
            cartModel?.let {
                val currency = currencyPrefsWriter?.sarFlowB?.value.orEmpty()
                /*
                * Start Webengage Start Checkout Event
                * */
                WebEngageUserSync().trackWebEngageEvent(
                    event = AnalyticsEvent.CheckoutStarted,
                    mapOf(
                        "Coupon Code" to it.coupon?.name.toString(),
                        "Currency" to currency,
                        "Discount Amount" to ((it.cartTotalBeforeDiscount?.amount ?: 0.0) - (it.cartTotal?.amount ?: 0.0)),
                        "No. Of Products" to it.itemList.sumOf { product -> product.quantity ?: 0 },
                        "Product Id" to it.itemList.map { product -> product.id }.joinToString(","),
                        "Product Name" to it.itemList.map { product -> product.name }.joinToString(","),
                        "Total Amount" to (it.cartTotal?.amount ?: 0.0).toInt(),
                    ))

                /*
                * Start Mo Engage Start Checkout Event
                * */
                AnalyticsEventReporter().apply { context = requireContext() }.trackEvent(
                    AnalyticsEvent.StartCheckout, Properties().apply {
                    addAttribute("product_name", JSONArray(it.itemList.map { product -> product.name.orEmpty() }))
                    addAttribute("product_id", JSONArray(it.itemList.map { product -> product.id }))
                    addAttribute("product_sku", JSONArray(it.itemList.map { product -> product.sku.orEmpty() }))
                    addAttribute("Currency", currency)
                    // Items with no quantity count as 0 in the summed total.
                    addAttribute("quantity", it.itemList.sumOf { product -> product.quantity ?: 0 })
                    addAttribute("value", (it.cartTotal?.amount ?: 0.0).toInt())
                    addAttribute("price", (it.cartTotal?.amount ?: 0.0).toInt())
                })
            }
        }
    }

    /** The sheet's view model as the page's handlers reach it. */
    val viewModelDelegate: Lazy<PaymentSheetViewModel> = lazy { viewModel }

    /** Whether a placed order was already asked for, so the thank-you page doesn't ask again. */
    var thankYouSent = false

    /** Whether a new cart follows a placed order (the with_generate_new_cart argument). */
    val shouldDismiss: Lazy<Boolean> = lazy { ArgumentReader2(this, 0).invoke() as Boolean }

    /** The page placed the order [orderId]: its details are loaded and handed on as OrderRetrievedEvent. */
    fun onOrderPlaced(orderId: Long) {
        thankYouSent = true
        viewModel.collectResponse(viewModel.ordersRepository.getOrderDetails(orderId), OrderResponseHandler(viewModel, 1))
    }

    /** The page asks to be loaded again: the sheet's payment page, with the app's headers. */
    fun reloadPage() {
        binding?.webView?.loadPage(paymentUrl)
    }

    /** The page sends the customer on to [url], loaded with the app's headers. */
    fun setWebView(url: String) {
        binding?.webView?.loadPage(url)
    }

    /** A message of the page (an alert) is shown as the view model's messages are. */
    fun postEvent(action: UiAction) = viewModel.postEvent(action)

    /** The page went to a checkout address: the spinner shows until that page is done. */
    suspend fun handleCheckoutRedirect() {
        binding?.refreshLayout?.isRefreshing = true
    }

    /**
     * The page asks for the delivery location ([details]: where to start): the map opens there, and
     * the place picked goes back to the page as its `mobile::checkout.location-resolved` event.
     */
    fun resolveLocation(webView: WebView, details: JSONObject) {
        val location = Gson().fromJson(details.toString(), MapLocation::class.java)
        MapFragment().apply {
            arguments = EditLocationFragmentArgs(location).toBundle()
            callback = { lat, lng ->
                webView.evaluateJavascript("Elmerio.event.createAndDispatch('mobile::checkout.location-resolved', {'lat':$lat,'lng':$lng})", null)
                dismissAllowingStateLoss()
            }
        }.show(childFragmentManager, "MapFragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the callback sees the fragment already destroyed.
        onDestroyCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        binding?.adsView?.let {
            // The ad container is the view's inflated ads layout, its first child.
            val adContainer = it.getChildAt(0)
            adContainer.resetAdContainer()
        }
    }
}
