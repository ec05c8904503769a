/*
 * Shows one product's description in a web view inside a bottom sheet, with a title and a close
 * icon. On the first view creation the sheet wires the web view. Its touch listener keeps the
 * sheet from taking the web view's gestures. Its chrome client opens a child
 * CustomViewFromWebViewSheetFragment each time the page asks for a full-screen custom view. The
 * description then loads in a coroutine tied to this fragment's lifecycle. observeViewModel sets
 * sheetDismissListener, which closes the child sheet last opened.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SheetBinding
import app.datastore.AppStateRepository
import kotlinx.coroutines.launch
import helpers.getWord
import app.util.FullscreenChromeClient
import app.util.StoreSettingsReader as SettingsManager
import javax.inject.Inject

@AndroidEntryPoint
class MoreProductDetailsSheetFragment : Hilt_MoreProductDetailsSheetFragment<SheetBinding, ProductDetailsViewModel>() {
    @Inject lateinit var productDetailsSheet: AppStateRepository
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var settingsManager: SettingsManager
    var sheetDismissListener: ((View?) -> Unit)? = null
    var customViewWebViewSheet: CustomViewFromWebViewSheetFragment? = null
    /**
     * requireArguments throws if the sheet has no arguments at all, while a missing
     * "arg_product_details" gives an empty BaseProduct, whose null description means nothing is
     * loaded.
     */
    private val product: BaseProduct by lazy { requireArguments().getParcelable("arg_product_details") ?: BaseProduct() }
    private val viewModel: ProductDetailsViewModel by viewModels()

    override fun createViewModel() =
        viewModel

    override fun onFirstViewCreated() {

        binding?.apply {
            // Keep the bottom sheet from stealing the web view's scroll gestures
            webView.setOnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the event unconsumed, so the web view still scrolls and
                // handles taps itself.
                false
            }
            // Setting any WebViewClient makes links load inside this web view instead of being
            // handed to another app.
            webView.webViewClient = object : WebViewClient() {}
            // Each full-screen request builds a new child sheet and overwrites
            // customViewWebViewSheet, so only the most recent one can be closed through
            // sheetDismissListener.
            webView.webChromeClient = FullscreenChromeClient { view ->
                customViewWebViewSheet = CustomViewFromWebViewSheetFragment().apply {
                    customView = view
                    // Shown on this sheet's childFragmentManager, the child sheet lives and dies
                    // with this sheet.
                    show(this@MoreProductDetailsSheetFragment.childFragmentManager, tag)
                }
            }
        }
        product.description?.let { description ->
            binding?.webView?.let { webView ->
                lifecycleScope.launch {
                    // If the fragment is destroyed, lifecycleScope cancels this load along with
                    // it.
                    webView.loadDescription(description, this@MoreProductDetailsSheetFragment)
                }
            }
        }
        binding?.apply {
            title.text = languageWords.getWord("detials")
            icons.setOnClickListener {
                dismiss()
            }
        }
    }


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = SheetBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        super.observeViewModel()
        // The View argument is ignored, and nothing happens until a full-screen child sheet has
        // been opened.
        sheetDismissListener = { _ -> customViewWebViewSheet?.dismiss() }
    }
}
