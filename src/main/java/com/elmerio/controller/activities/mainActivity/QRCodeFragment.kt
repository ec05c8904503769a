/*
 * Scans barcodes with a camera view and sends the decoded text to the server. It leaves the screen
 * when the server answers with a form to open. The camera first starts 450 ms after the view is
 * created, with this fragment registered as the result handler, and each decoded result then
 * arrives in handleResult. A warning reply shows a toast and resumes the preview so scanning
 * continues. Pausing stops the camera and sets cameraStopped, which onResume checks before
 * restarting the camera after a 400 ms delay.
 */
package com.elmerio.controller.activities.mainActivity

import app.util.UiFactory
import analytics.AppLogger
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import bindings.FragmentQrCodeBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.elmerio.bases.NewBaseFragment
import com.elmerio.batonia.R
import com.elmerio.utils.BaseViewModel
import helpers.StringUtils
import me.dm7.barcodescanner.zxing.ZXingScannerView
import requests.QrRequest
import viewutils.color
import viewutils.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QRCodeFragment : NewBaseFragment(), ZXingScannerView.ResultHandler {

    /**
     * Throws on a null result because of the non-null assertion; otherwise the decoded text is
     * sent unchanged as storeUrl with type 6.
     */
    override fun handleResult(rawResult: Result?) {
        QrRequest().submit(type = 6, storeUrl = rawResult!!.text)
            .observe(this) { res ->
                res.on<ResponseForm.Form> { _, clearStack, response ->
                    response.goNext(clearStack = clearStack)
                    // Closes the scanner once the reply's next screen has been opened, so a form
                    // reply ends scanning.
                    finish()
                }
                res.on<ResponseForm.Warning>(shouldShow = false) { message, _, _ ->
                    StringUtils.showToast(activity ?: return@on, message, DEFAULT_VALUE)
                    // The scanner preview stays paused after it delivers a result, so it must be
                    // resumed with this handler or no further codes would be read after a warning.
                    binding.scannerView.resumeCameraPreview(this@QRCodeFragment)
                }
            }
    }

    // Set once onPause has stopped the camera, so onResume restarts it only after a pause.
    private var cameraStopped = false

    override fun onPause() {
        super.onPause()
        binding.scannerView.stopCamera()
        cameraStopped = true
    }

    override fun onResume() {
        super.onResume()
        // Restart the camera shortly after returning to the screen
        view?.findViewById<ZXingScannerView>(R.id.scanner_view)?.apply {
            // The camera is restarted only after onPause stopped it; on the first entry
            // onFirstViewCreated starts it.
            if (cameraStopped) {
                // The restart runs in lifecycleScope after a 400 ms delay, so it is cancelled if
                // the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(400)
                    startCamera()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): ViewBinding = FragmentQrCodeBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@QRCodeFragment
    }

    override fun onFirstViewCreated() {
        AppLogger.logEvent("qr_scan")

        binding.importQrCodeImg.run {
            background = UiFactory.createRoundedDrawable(
                fillColor = color(R.color.shadow, this),
                radius = dp(60f),
            )
            // The import button only closes the fragment; it starts no import.
            setOnClickListener { finish() }
        }

        binding.focusToScan.run {
            text = languageWords.mobileApp.strings["focus_to_read_qr_code"]
            background = UiFactory.createRoundedDrawable(
                fillColor = color(R.color.shadow_lighter_border2, this),
                radius = dp(8f)
            )
        }

        // The handler is only registered here, 450 ms after the view is created, so no results can
        // arrive before then.
        lifecycleScope.launch {
            delay(450)
            binding.scannerView.run {
                setResultHandler(this@QRCodeFragment)
                // Seventeen formats are accepted, covering both linear and two-dimensional codes,
                // so barcodes other than QR also reach handleResult and are submitted the same
                // way.
                formats = arrayListOf(
                    BarcodeFormat.AZTEC,
                    BarcodeFormat.CODABAR,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128,
                    BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.EAN_8,
                    BarcodeFormat.EAN_13,
                    BarcodeFormat.ITF,
                    BarcodeFormat.MAXICODE,
                    BarcodeFormat.PDF_417,
                    BarcodeFormat.QR_CODE,
                    BarcodeFormat.RSS_14,
                    BarcodeFormat.RSS_EXPANDED,
                    BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E,
                    BarcodeFormat.UPC_EAN_EXTENSION
                )
                startCamera()
            }
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
