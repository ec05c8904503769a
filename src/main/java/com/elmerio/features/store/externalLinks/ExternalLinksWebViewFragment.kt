/*
 * Shows the page from the "url" argument in a web view, swapping YouTube watch links for their
 * embed address. When the "pop" argument is true, it navigates up the first time the screen
 * resumes after being paused.
 */
package com.elmerio.features.store.externalLinks

import androidx.navigation.fragment.findNavController
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import app.databinding2.AbstractWebPageBinding as WebViewBinding

class ExternalLinksWebViewFragment : Hilt_ExternalLinksWebViewFragment<WebViewBinding, EmptyViewModel>() {

    private val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel = viewModel

    private val url: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("url")
    }
    /**
     * getBoolean gives false for a missing key, so this is null only when the fragment has no
     * arguments, and only true makes the screen pop.
     */
    private val popOnResume: Boolean? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("pop")
    }

    private var paused = false

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is still false on the first resume, so the screen pops only on a later return
        // after onPause.
        if (paused) {
            if (popOnResume == true) {
                findNavController().navigateUp()
            }
        }
        paused = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): WebViewBinding = WebViewBinding.inflate(inflater, container, false)

    override fun onDataReady() {
        url?.let {
            binding?.apply {
                // YouTube watch links are loaded through their embed URL
                if (it.contains("https?://(www\\.)?youtube\\.com/watch\\?v=([^&]+)".toRegex())) {
                    val videoId = "https?://(www\\.)?youtube\\.com/watch\\?v=([^&]+)".toRegex()
                        .find(it)?.groupValues?.get(2)
                    videoId?.let {
                        webView.loadPage("https://www.youtube.com/embed/$it")
                    }
                } else {
                    webView.loadPage(it)
                }
            }
        }
    }
}
