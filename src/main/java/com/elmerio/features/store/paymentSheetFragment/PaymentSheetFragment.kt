package com.elmerio.features.store.paymentSheetFragment

import app.data.UiAction
import app.analytics.AnalyticsEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsParams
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

@AndroidEntryPoint
class PaymentSheetFragment : Hilt_PaymentSheetFragment<AbstractAdsBinding, PaymentSheetViewModel>() {
    val viewModel: PaymentSheetViewModel by viewModels()
    override fun createViewModel() = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AbstractAdsBinding.inflate(inflater, container, false)
    override fun getTheme(): Int = 2132082699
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
                onProgressChanged = { _, newProgress ->
                    if (isAdded) {
                        // The spinner stays on until progress reaches exactly 100.
                        binding?.refreshLayout?.isRefreshing = newProgress != 100
                    }
                }
            )

            // Messages from page scripts go to the same onResult callback as the retrieved-order
            // event, so receivers must handle both kinds.
            addJsBridge { message ->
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
                    AnalyticsEvent.StartCheckout, AnalyticsParams().apply {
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
