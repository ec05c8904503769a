package splash

import android.content.Context
import android.widget.EditText
import app.data.UiAction
import app.util.AppStyleConfig
import com.elmerio.features.splash.SplashFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.parcelize.Parcelize

/** Hides the splash screen's debug view (the tools of test builds). */
@Parcelize
object HideDebugView : UiAction()

/** The debug view's "clear cache" button: empties the app's cache folder. */
fun SplashFragment.clearCache() {
    requireContext().cacheDir.deleteRecursively()
}

/**
 * The debug view's "base URL" button: a sheet with the API base URL; a new address is taken as
 * [AppStyleConfig.baseUrl] and the start data is loaded again from it.
 */
fun SplashFragment.openLinkBottomSheet(context: Context) {
    val input = EditText(context).apply { setText(AppStyleConfig.baseUrl) }
    BottomSheetDialog(context).apply {
        setContentView(input)
        setOnDismissListener {
            val url = input.text.toString()
            if (url.isNotEmpty() && url != AppStyleConfig.baseUrl) {
                AppStyleConfig.baseUrl = url
                createViewModel().loadInitialData()
            }
        }
        show()
    }
}
