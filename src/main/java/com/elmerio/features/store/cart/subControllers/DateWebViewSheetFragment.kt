/*
 * Shows a bottom sheet with a title bar, a close icon and a web view that opens the page named in
 * the arguments. A missing URL or title argument becomes an empty string.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.WebIconBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.dpToPx
import android.webkit.WebViewClient

@AndroidEntryPoint
class DateWebViewSheetFragment :
    Hilt_DateWebViewSheetFragment<WebIconBinding, EmptyViewModel>() {

    private val webViewUrl by lazy { arguments?.getString(Constants.EXTRAS.URL) ?: "" }
    private val pageTitle by lazy { arguments?.getString(Constants.EXTRAS.TITLE) ?: "" }

    var webSettings : WebViewClient? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebIconBinding =
        WebIconBinding.inflate(inflater, container, false)

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onFirstViewCreated() {
        applyBottomSheetHeight(30f.dpToPx(), true)
        binding?.apply {
            webView.apply {
                // A plain WebViewClient keeps the links the page follows inside this web view
                // instead of handing them to another app. The client is also kept in the field.
                webSettings = WebViewClient().also {
                    webViewClient = it
                }
            }
            textView.text = pageTitle
            iconView.setOnClickListener {
                dismiss()
            }
            // The launch is tied to the fragment's lifecycle, so the page is not loaded if the
            // sheet is destroyed before the delay ends.
            lifecycleScope.launch {
                // Loading waits 500ms.
                delay(500)
                run {
                    webView.loadPage(webViewUrl)
                }
            }
        }
    }

}
