/*
 * Hosts a payment page in a WebView inside a bottom sheet that opens fully expanded and cannot be
 * dragged down. The page URL comes from the fragment arguments built by PaymentArgs, is stored on
 * the view model, and is then loaded with the WebView's clients and a JavaScript bridge attached.
 * Results from other screens come back through onActivityResult: request code 100 answers a
 * pending file chooser through filePathCallback, and request code 200 passes a coordinate pair to
 * the page as a JavaScript event.
 */
package com.elmerio.controller.bottomSheet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import binding.BottomSheetFragmentPaymentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.batonia.R
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import com.elmerio.view.webVuw.ElmerioWebVuw
import paymentsheet.FileChooserHandler
import paymentsheet.PaymentChooserDefaults
import paymentsheet.PaymentJsBridge
import paymentsheet.PaymentPageListener
import webclients.EvaluateJsCallback
import webclients.PaymentChromeClient
import webclients.PaymentWebViewClient

class PaymentBottomSheetFragment : NewBaseBottomSheetFragment<BottomSheetFragmentPaymentBinding, PaymentSheetViewModel>() {
    var isPaymentCompleted = false
    var onIdSelected: ((Long) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onDataReady() {
        // The listener runs once the dialog is shown, because the design_bottom_sheet view and its
        // behavior only exist by then.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            dialog.apply {
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag is snapped back to expanded, so the user cannot collapse or
                        // hide the sheet by dragging.
                        if(newState == BottomSheetBehavior.STATE_DRAGGING)
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            bottomSheet.setBackgroundResource(R.color.app_modal_bg)
                        }
                    }
                })
            }
        }
        // The !! throws if the arguments or the payment_url key are missing, so the fragment must
        // be created with PaymentArgs.createArguments.
        viewModel.paymentUrl = arguments?.paymentUrl!!
        ElmerioWebVuw.loadWithHeaders(b.webView, viewModel.paymentUrl)
        b.webView.webViewClient = PaymentWebViewClient(PaymentPageListener(this), b.webView, null)
        b.webView.webChromeClient = PaymentChromeClient(PaymentChooserDefaults.INSTANCE, FileChooserHandler(this))
        // Page scripts reach the bridge under the global name "Android".
        b.webView.addJavascriptInterface(ElmerioWebEventWithData(PaymentJsBridge(this)), "Android")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // The callback is cleared after use, so a chooser result is delivered to the page
                // at most once.
                filePathCallback?.let {
                    it.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                    filePathCallback = null
                }
            }
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        // Only an array of exactly two values is forwarded. For example, [35.7,
                        // 51.4] produces
                        // Elmerio.event.createAndDispatch('mobile::checkout.location-resolved',
                        // {'lat':35.7,'lng':51.4}).
                        val latLong: DoubleArray? = it.getDoubleArrayExtra("latLng")
                        latLong?.let {
                            if (it.size == 2) {
                                b.webView.evaluateJavascript(
                                    String.format(
                                        "Elmerio.event.createAndDispatch('%s', %s)",
                                        "mobile::checkout.location-resolved",
                                        "{'lat':${it.first()},'lng':${it.last()}}"
                                    ), EvaluateJsCallback()
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the Bundle that the paymentUrl extension below reads back in onDataReady.
     */
    object PaymentArgs {
        fun createArguments(
            paymentUrl: String
        ) = Bundle().apply {
            putString(PaymentBottomSheetFragment.Arguments.KEY_PARAMS_PAYMENT_URL, paymentUrl)
        }
    }

    object Arguments {
        const val KEY_PARAMS_PAYMENT_URL = "payment_url"
    }

    /**
     * Returns null when the key is absent, which the !! in onDataReady turns into an exception.
     */
    private val Bundle.paymentUrl
        get() = getString(Arguments.KEY_PARAMS_PAYMENT_URL)

    override fun getThemeResId() = R.style.AppBottomSheetDialogAdjustResize

    override fun getViewModelClass() = PaymentSheetViewModel::class.java

    /**
     * Setting the lifecycle owner lets LiveData bound in the layout follow this fragment's
     * lifecycle.
     */
    override fun createBinding() = BottomSheetFragmentPaymentBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@PaymentBottomSheetFragment
    }

}
