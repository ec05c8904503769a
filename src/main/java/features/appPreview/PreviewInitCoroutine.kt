/*
 * Waits 450 ms, then starts QR scanning on the fragment's preview view with a mode-1 callback that
 * parses each scanned code.
 */
package features.appPreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import camera.QrScanner
import kotlinx.coroutines.delay

suspend fun initPreviewView(fragment: AppPreviewQrCodeFragment) {
    delay(450)
    val previewView = fragment.binding!!
        .previewView
    QrScanner.startQrScanner(
        fragment,
        previewView,
        AppPreviewQrCallback(fragment, 1),
    )
}
