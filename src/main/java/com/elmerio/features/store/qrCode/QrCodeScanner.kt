package com.elmerio.features.store.qrCode

import androidx.camera.core.CameraSelector
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import app.data.UiAction
import camera.QrScanner
import kotlinx.parcelize.Parcelize

/** The screen's close button: the activity goes back from the QR screen. */
@Parcelize
object BackButtonEvent : UiAction()

/** What the camera hands over: the text of the QR code read, looked up among the store's products. */
class QrCodeCallback(val fragment: QrCodeFragment) : (Any?) -> Any {
    override fun invoke(code: Any?): Any {
        fragment.viewModel.getProductByCode(code as String)
        return Unit
    }
}

/** The screen the camera scans for, from start to stop, so that the flash and a resume find it. */
private var scanning: QrCodeFragment? = null

/** Shows the back camera in the screen's preview; the first code read goes to [QrCodeCallback]. */
fun QrScanner.startScan(fragment: QrCodeFragment) {
    scanning = fragment
    val previewView = fragment.binding?.previewView ?: return
    startQrScanner(fragment, previewView, QrCodeCallback(fragment))
}

/** The scanner stops once it reads a code; this starts it again on the same screen. */
fun QrScanner.resumeScan() {
    scanning?.let { startScan(it) }
}

/** Turns the back camera's torch on or off while the screen scans; without a camera nothing happens. */
fun QrScanner.toggleFlash() {
    val fragment = scanning ?: return
    val future = ProcessCameraProvider.getInstance(fragment.requireContext())
    val provider = if (future.isDone) runCatching { future.get() }.getOrNull()?.takeIf { it.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) } else null
    val camera = provider?.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA) ?: return
    camera.cameraControl.enableTorch(camera.cameraInfo.torchState.value != TorchState.ON)
}

/** Lets go of the camera the screen held. */
fun QrScanner.stopScan() {
    val fragment = scanning ?: return
    scanning = null
    val context = fragment.context ?: return
    val future = ProcessCameraProvider.getInstance(context)
    if (future.isDone) runCatching { future.get().unbindAll() }
}
