/*
 * After a 450 ms delay, starts the QR scanner on the bound preview view; binding must be non-null
 * by then or the call throws.
 */
package features.appPreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import camera.QrScanner
import kotlinx.coroutines.delay

suspend fun setupPreviewView(fragment: AppPreviewQrCodeFragment) {
    delay(450)
    val previewView = fragment.binding!!
        .previewView
    QrScanner.startQrScanner(
        fragment,
        previewView,
        AppPreviewQrCallback(fragment, 1),
    )
}
