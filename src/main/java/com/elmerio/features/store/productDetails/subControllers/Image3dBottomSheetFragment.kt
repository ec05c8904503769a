/*
 * Shows a 3D model in a bottom sheet by wrapping a model-viewer element in an HTML page and
 * loading it into a WebView. The model address comes from the "modelUrl" argument; without it the
 * WebView stays empty. Tapping the image view closes the sheet, and the navigation bar turns
 * transparent once the dialog is shown.
 */
package com.elmerio.features.store.productDetails.subControllers

import app.util.setOnClick
import app.databinding2.AbstractWebPageBinding
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class Image3dBottomSheetFragment: Hilt_Image3dBottomSheetFragment<AbstractWebPageBinding, EmptyViewModel>() {
    /**
     * NONE skips synchronization, so this must only be read on the main thread. The arguments are
     * read on first access.
     */
    val modelUrl by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("modelUrl") }

    private val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractWebPageBinding =
        AbstractWebPageBinding.inflate(inflater,container,false)

    override fun onFirstViewCreated() {
        // The cast assumes the base class creates a BottomSheetDialog; any other dialog type
        // throws here.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as com.google.android.material.bottomsheet.BottomSheetDialog
            bottomSheetDialog.window?.navigationBarColor = Color.TRANSPARENT
        }
        binding?.imageView?.setOnClick {
            dismiss()
        }

        binding.apply {
            modelUrl?.let { url ->
                val htmlHeader =
                    """
     <header>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    <style type="text/css">
    #viewer {
          max-height:100%;
        height:100%;
          max-width:100%;
        width:100%;
    }
    </style>
</header>"""

                // The URL is HTML-encoded so that quotes or ampersands cannot break out of the src
                // attribute; for example, a&b becomes a&amp;b.
                val htmlData =
                    htmlHeader + """
    <body>
            <script type="module" src="https://unpkg.com/@google/model-viewer/dist/model-viewer.min.js"></script>
            <model-viewer ar
            id="viewer"
                  ar-modes="webxr"
                  environment-image="neutral" auto-rotate camera-controls
                  alt="A 3D model of an astronaut."
                  src="${TextUtils.htmlEncode(url)}"></model-viewer>
    </body>
  
    """
                // The asset base URL lets relative references resolve inside app assets; the
                // viewer script itself is fetched from the network.
                binding?.webView?.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null)
            }

        }


    }

    /**
     * Adds nothing beyond the base dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
    }

}
