/*
 * Shows a 3D model in a full-height bottom sheet. onDataReady sizes and expands the sheet when it
 * shows, styles the close button, and loads a generated HTML page into the WebView. The page
 * embeds a model-viewer element whose src is the escaped "html_body" argument. onDismiss passes
 * the dismissal on to onDismissCallback, so the opener learns the sheet has closed.
 */
package com.elmerio.controller.fragments.sub.productDetails

import app.util.UiFactory
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.batonia.R
import com.elmerio.utils.BaseViewModel
import com.elmerio.utils.ViewUtils
import databinding.Fragment3dImageBinding
import app.util.dpToPxFloat
import extensions.getColorCompat

class Image3dBottomSheetFragment : NewBaseBottomSheetFragment<Fragment3dImageBinding ,BaseViewModel>() {

    /**
     * Invoked after every dismissal, whether it comes from the close button or from a swipe or
     * back press.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Used as the model-viewer's src attribute, not as page markup; when it is null, no HTML is
     * loaded.
     */
    private val htmlBody by lazy {
        arguments?.getString("html_body")
    }

    companion object Argument {
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun createBinding(): Fragment3dImageBinding? = Fragment3dImageBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@Image3dBottomSheetFragment

    }

    override fun onDataReady() {
        // Set as a show listener because the sheet's container view exists only once the dialog is
        // shown.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                // Full window height plus STATE_EXPANDED makes the sheet open fully instead of at
                // its peek height.
                layoutParams.height = ViewUtils.getWindowHeight()

                bottomSheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.btnClose.apply {
            // A 60dp radius rounds the button's corners.
            background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(60f), fillColor = getColorCompat(R.color.transparent_gray, this))
            setOnClickListener {
                dialog?.dismiss()
            }
        }

        binding.webView.apply {
            settings.domStorageEnabled = true
            // The viewer is loaded as a JavaScript module, so script must be enabled for anything
            // to render.
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = 0
            htmlBody?.let {
                // htmlEncode escapes quotes and angle brackets, so the value stays inside the src
                // attribute and cannot add markup.
                val html = """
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
</header>
    <body>
            <script type="module" src="https://unpkg.com/@google/model-viewer/dist/model-viewer.min.js"></script>
            <model-viewer ar
            id="viewer"
                  ar-modes="webxr"
                  environment-image="neutral" auto-rotate camera-controls
                  alt="A 3D model of an astronaut."
                  src="${TextUtils.htmlEncode(it)}"></model-viewer>
    </body>
  
    """
                // The base URL lets relative references resolve against the app's assets. The null
                // history URL leaves no earlier page to go back to.
                binding.webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    html, "text/html", "UTF-8", null
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, so the sheet is already dismissed when the callback runs.
        onDismissCallback?.invoke()
    }
}
