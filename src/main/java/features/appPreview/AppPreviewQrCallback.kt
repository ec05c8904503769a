package features.appPreview

import android.net.Uri
import app.data.ShowErrorMessageEvent
import app.util.AppStyleConfig
import app.util.openUrl
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment

class AppPreviewQrCallback(
    val fragment: AppPreviewQrCodeFragment,
    val mode: Int,
) : (Any?) -> Any {
    /**
     * Mode 0 ignores [scanned] and opens the help article; every other mode treats it as the QR
     * string.
     */
    override fun invoke(scanned: Any?): Any {

        when (mode) {
            0 -> {
                fragment.context?.openUrl("https://help.example/article/853690216")

            }

            else -> {
                // Any non-String value throws ClassCastException here.
                var qrCode = scanned as String
                // A missing code query parameter ends handling of the scan without verification.
                val code = Uri.parse(qrCode).getQueryParameter("code") ?: return Unit

                // storeId is set globally before the fetch, so it changes even if the request
                // later fails.
                Uri.parse(qrCode).getQueryParameter("source")?.let { AppStyleConfig.storeId = it }

                fragment.viewModel.value.let { viewModel ->

                    // The code is checked, then the store's schema and words are fetched and saved
                    // in turn; failures only surface an error event.
                    viewModel.verifyCode(code)
                }
            }
        }

        return Unit

    }
}
