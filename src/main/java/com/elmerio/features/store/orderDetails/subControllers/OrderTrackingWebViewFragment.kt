/*
 * Shows an order tracking page inside a WebView in a bottom sheet. The URL comes from the
 * "trackingUrl" argument, read lazily on first use.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.AbstractWebPageBinding as WebViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderTrackingWebViewFragment : Hilt_OrderTrackingWebViewFragment<WebViewBinding, EmptyViewModel>()  {

    private val viewModel: EmptyViewModel by viewModels()
    /**
     * A missing "trackingUrl" argument (the key every caller passes) yields an empty string rather than null, so loadUrl always
     * receives a non-null String.
     */
    private val webUrl by lazy { arguments?.getString("trackingUrl") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    /**
     * The layout is inflated unattached to the container, which only supplies layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        return  WebViewBinding.inflate(inflater,container,false)
    }

    override fun onFirstViewCreated() {
        // The URL is read and loaded when the base class reports the first view creation.
        binding?.webView?.loadUrl(webUrl)
    }

}
