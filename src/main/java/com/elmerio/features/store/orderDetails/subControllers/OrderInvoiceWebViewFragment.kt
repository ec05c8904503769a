/*
 * Shows an order's invoice in a web view and prints it once the user grants the download
 * permissions. An OnDownloadInvoice action starts the permission request, and a full grant sets
 * canPrint and prints the page. While canPrint is set, the same action shows a please-wait error
 * through the activity instead. canPrint is cleared on every onResume. The download icon is shown
 * when the parent's fragment manager delivers a result under the listened key, and it is hidden
 * again when this view is destroyed.
 */
package com.elmerio.features.store.orderDetails.subControllers

import app.data.ShowDownloadIconEvent
import app.data.ShowErrorMessageEvent
import app.data.UiAction
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AbstractWebPageBinding as WebViewBinding
import helpers.translate
import app.callbacks4.OnDownloadInvoice
import utils.BundleKeys
import utils.downloadPermissions
import javax.inject.Inject

@AndroidEntryPoint
class OrderInvoiceWebViewFragment :
    Hilt_OrderInvoiceWebViewFragment<WebViewBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    private val invoiceUrl by lazy { argument<String>(BundleKeys.ARG_STRING_URL, false) }
    private val invoiceSource by lazy { argument<String>(BundleKeys.ARG_INVOICE_SOURCE, false) }
    /**
     * True from a granted print until the next onResume, and while it is true a new download is
     * refused.
     */
    private var canPrint = false

    val viewModel by viewModels<EmptyViewModel>()
    override fun createViewModel() = viewModel

    private val resultLauncher = registerForActivityResult<Array<String>, Map<String, Boolean>>(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        if (isGranted.all { it.value }) {
            canPrint = true
            binding?.webView?.printPage(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen ends any print in progress, so the next download can print again.
        canPrint = false
    }

    override fun onStart() {
        super.onStart()
        // An empty URL loads nothing. Otherwise the load waits 500 ms on the main thread, happens
        // only for a file source, and reads binding when it runs, so a view destroyed in the
        // meantime loads nothing. Each start posts the load again.
        if (invoiceUrl.isNotEmpty())
            Handler(Looper.getMainLooper()).postDelayed({
                when (invoiceSource) {
                    BundleKeys.VALUE_FILE -> {
                        binding?.webView?.loadUrl(invoiceUrl)
                    }
                }
            }, 500)
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is OnDownloadInvoice -> {
                // A print is already running: ask the user to wait
                if (canPrint) {
                    dispatchActionToActivity(
                        ShowErrorMessageEvent(
                            ApplicationError(
                                "${languageWords.pages.orders["print_order_details"]}, ${languageWords.translate("please_wait")}"
                            )
                        )
                    )
                } else {
                    resultLauncher.launch(downloadPermissions)
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the fragment manager that holds the parent, with this fragment as
        // lifecycle owner, so the listener goes away with it. Without a parent fragment nothing
        // listens.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation", this
        ) { _, _ ->
            dispatchActionToActivity(ShowDownloadIconEvent(true))
        }
    }

    override fun onDataReady() {
        binding?.webView?.loadPage(invoiceUrl)
    }

    override fun onDestroyView() {
        dispatchActionToParent(ShowDownloadIconEvent(false), false)
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebViewBinding =
        WebViewBinding.inflate(inflater, container, false)

}
