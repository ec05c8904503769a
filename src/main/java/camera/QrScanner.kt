package camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/** The camera's QR scanner. */
object QrScanner {

    /**
     * Shows the back camera in [previewView] for the fragment's view lifetime and hands the text of
     * the first QR code it reads to [onCode], then stops the camera. A device without a camera
     * shows nothing.
     */
    fun startQrScanner(fragment: Fragment, previewView: PreviewView, onCode: (Any?) -> Any) {
        val context = fragment.requireContext()
        val owner = fragment.viewLifecycleOwner
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val provider = runCatching { future.get() }.getOrNull()?.takeIf { it.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) } ?: return@addListener
            val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            var read = false
            analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
                val text = if (read) null else decode(image)
                image.close()
                if (text != null) {
                    read = true
                    provider.unbindAll()
                    onCode(text)
                }
            }
            provider.unbindAll()
            provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(context))
    }

    /** The text of a QR code in the frame's luminance plane, or null if none is read. */
    private fun decode(image: ImageProxy): String? {
        val plane = image.planes[0]
        val buffer = plane.buffer
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }
}
