/*
 * Binds one product's detail row: an installment list, a list of selected options and an embedded
 * web view. The owner sets the public callback fields, and the helper callbacks later forward to
 * them. Property initializers and both init blocks run in declaration order, so the installment
 * adapter exists before the first init attaches it. After each layout the web view posts a height
 * update until it reports enough height, and bindProduct only toggles visibility and refreshes the
 * selected options.
 */
package app.product.details

import android.graphics.Color
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import app.adapters.InstallmentsAdapter
import app.blog.ui.UiActionDispatcher
import app.databinding2.OrderDetailsBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.media.MediaAdapter
import app.productdetails.ProductDetailsCallback
import app.productdetails.ProductDetailsLambda
import app.util.FullscreenChromeClient
import app.util.StoreSettingsReader
import app.util.setOnClick
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.views.ElmerioWebView

class ProductDetailHolder(
    val binding: OrderDetailsBinding,
    val isSummary: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val defaultViewType = 0
    }

    var onPrimaryClick: ProductDetailsCallback? = null
    var onSecondaryClick: ProductDetailsCallback? = null
    var onIdSelected: ProductDetailsLambda? = null
    var onLikeClick: UiActionDispatcher? = null
    var onNotifyClick: ProductDetailsLambda? = null
    var onOptionChanged: Function2<Any?, Any?, Any?>? = null
    var onImageClick: ProductDetailsLambda? = null
    var productOptions: StoreSettingsReader? = null
    var languageWords: LanguageWords? = null
    var currencyCode: String = ""

    val optionsAdapter: InstallmentsAdapter = InstallmentsAdapter()
    val selectedOptionsAdapter = GenericAdapter(2)

    init {
        binding.shippingList.addItemDecoration(DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL))
        binding.shippingList.adapter = optionsAdapter
    }

    /**
     * Feeding a price into this callback redraws the installment list, with each amount split by
     * its installment count.
     */
    val onViewClick = ProductDetailCallbacks(this, 0)

    val mediaAdapter = MediaAdapter()

    init {
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.apply {
            isScrollContainer = false
            settings.domStorageEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = ProductWebViewClient(0)
            webChromeClient = FullscreenChromeClient(ProductDetailCallbacks(this@ProductDetailHolder, 2))
            // Posting defers the resize until the current layout pass ends, and a view already
            // tall enough is left alone.
            addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                val webView = v as ElmerioWebView
                if (webView.hasEnoughHeight) {
                    return@addOnLayoutChangeListener
                } else {
                    webView.post(WebViewHeightUpdater(binding, webView, webView.webViewHeight, 0))
                }
            }
        }
    }

    fun bindProduct(product: BaseProduct) {
        // Null options do not hide the container, since only an empty list compares true; booking
        // products hide it in every case.
        binding.optionsContainer.isGone =
            (product.options?.isEmpty() == true) || product.type == "booking"

        // Tapping edit forwards to onPrimaryClick.
        binding.tvEditOptions.setOnClick(ProductDetailCallbacks(this, 1))

        val selectedOptions = product.cachedSelectedOptions
        selectedOptionsAdapter.updateItems(selectedOptions)
        binding.rvSelectedOption.adapter = selectedOptionsAdapter
        binding.rvSelectedOption.isGone = product.cachedSelectedOptions.isEmpty()
    }

}
