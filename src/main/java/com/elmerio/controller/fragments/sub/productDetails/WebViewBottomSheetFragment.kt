/*
 * Shows an HTML string, passed in the fragment arguments under "html_body", in the WebView of its
 * inflated layout, laid out right-to-left or left-to-right according to `currentLang`.
 */
package com.elmerio.controller.fragments.sub.productDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.elmerio.batonia.R
import com.elmerio.model.appArchitecture.SchemaModel
import app.util.loadHtmlContent

class WebViewBottomSheetFragment : Hilt_WebViewBottomSheetFragment() {

    /**
     * Read once, on first access, from the arguments; null when there are no arguments or the key
     * is missing, and then nothing is loaded.
     */
    private val htmlBody by lazy { arguments?.getString("html_body") }
    /**
     * Must be assigned before `onViewCreated` runs whenever `htmlBody` is non-null; otherwise
     * reading `rtl` throws `UninitializedPropertyAccessException`.
     */
    lateinit var currentLang: SchemaModel.Supported

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        htmlBody?.let {
            view.findViewById<WebView>(R.id.web_view).loadHtmlContent(it, 1, currentLang.rtl)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_details_web_view, container, false)
    }

}
