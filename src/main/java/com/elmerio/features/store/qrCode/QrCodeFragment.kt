/*
 * Runs the QR scan screen. Once data is ready, it starts QrScanner, wires the flash and close
 * buttons, and fills the title and hint from the language words. Results arrive as UI actions: a
 * CategorySelected opens the product sheet for its first product. An empty result, like any
 * ShowErrorMessageEvent, goes to the activity's error message and the scan resumes. The scanner is
 * stopped in onDestroy.
 */
package com.elmerio.features.store.qrCode

import app.analytics2.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EmptyPreviewBinding
import app.data.ShowErrorMessageEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import helpers.getWord
import qrcode.CategorySelected
import camera.QrScanner
import app.util.setOnClick

@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment<EmptyPreviewBinding, QrCodeViewModel>() {

    @Inject lateinit var languageWords: LanguageWords
    @Inject  lateinit var analyticsEvents: AnalyticsTracker

    val viewModel: QrCodeViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onDataReady() {
        analyticsEvents.logFirebaseEvent("qr_scan")
        binding?.flashIcon?.setOnClick {
            QrScanner.toggleFlash()
        }

        binding?.closeIcon?.setOnClick {
            dispatchActionToActivity(BackButtonEvent)
        }

        binding?.textView?.text = languageWords.getWord("title_qr_code")
        // Pulling to refresh clears the spinner at once, so the indicator shows only while a
        // ShowLoaderEvent keeps it on.
        binding?.refreshLayout?.setOnRefreshListener { binding?.refreshLayout?.isRefreshing = false }
        binding?.hintText?.text = languageWords.getWord("focus_to_read_qr_code")
        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            QrScanner.startScan(this@QrCodeFragment)
        }
    }

    // Its error branch shows the message and resumes the scan.
    override val showsOwnErrors = true

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is CategorySelected -> {
                // A null or empty product list yields null here and takes the run branch; with
                // three products, only the first is shown.
                action.category.data?.firstOrNull()?.let {
                    showProductSheet(it.toBaseProduct(), R.id.qrCodeReaderFragment, true)
                } ?: run {
                    // Routed back through this method so the not-found case also hits the error
                    // branch and resumes the scan.
                    onActionReceived(ShowErrorMessageEvent(
                        ApplicationError(languageWords.getWord("this_product_not_found") as String?)
                    ))
                }
            }
            is ShowErrorMessageEvent -> {
                dispatchActionToActivity(ShowErrorMessageEvent(action.error))
                lifecycleScope.launch {
                    QrScanner.resumeScan()
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyPreviewBinding =
        EmptyPreviewBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera resources held by the scanner
        QrScanner.stopScan()
    }

}
