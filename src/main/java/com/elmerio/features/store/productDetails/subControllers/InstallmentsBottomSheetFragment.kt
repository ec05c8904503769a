/*
 * Shows installment-service details for one product by loading a store web page into a bottom
 * sheet WebView. The page path is built from the store base URL in AppConfig's settings, plus the
 * product id and the service slug passed in as arguments. The icon closes the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers

import app.databinding2.WebViewBinding7
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.utils.AppConfig
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel

class InstallmentsBottomSheetFragment: BaseBottomSheetFragment<WebViewBinding7, EmptyViewModel>() {
    /**
     * The "" default applies only when the key is absent; with no arguments bundle the value is
     * null.
     */
    private val serviceSlug: String? by lazy { arguments?.getString("installment_name", "") }
    /**
     * Bundle.getLong returns 0 when the key is absent.
     */
    private val serviceId: Long? by lazy { arguments?.getLong("product_id") }

    private val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding7 = WebViewBinding7.inflate(inflater,container,false)

    override fun onFirstViewCreated() {
        applyBottomSheetHeight()


        binding?.icon?.setOnClickListener {
            dismiss()
        }

        binding?.webView?.let {
            // Setting any WebViewClient keeps link navigation inside this WebView instead of
            // opening a browser.
            it.webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?,
                    ) {
                    }
                }
            // For example, base "B/", id 42 and slug "x" give "B/42/services/x/details". Without a
            // configured store URL the path starts with the id.
            binding?.webView?.loadPage("${(it.context.applicationContext as AppConfig).settingsManager.settings?.store?.url ?: ""}$serviceId/services/$serviceSlug/details")
        }
    }

}
