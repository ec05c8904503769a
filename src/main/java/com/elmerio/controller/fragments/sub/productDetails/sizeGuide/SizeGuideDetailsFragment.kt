/*
 * Renders one size guide's HTML description in a web view, passing the current language's
 * right-to-left flag to loadHtml. Every link the page tries to open goes to the fragment listener
 * instead of loading inside the view.
 */
package com.elmerio.controller.fragments.sub.productDetails.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elmerio.batonia.R
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.model.components.SizeGuides
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.view.webVuw.ElmerioWebVuw
import dagger.hilt.android.AndroidEntryPoint
import extensions.loadHtml
import javax.inject.Inject

@AndroidEntryPoint
class SizeGuideDetailsFragment : Hilt_SizeGuideDetailsFragment() {

    /**
     * Falls back to a new SizeGuides when there are no arguments or nothing under content_html.
     */
    private val sizeGuide by lazy {
        arguments?.getSerializable("content_html") as SizeGuides? ?: SizeGuides()
    }

    @Inject
    lateinit var currentLang: SchemaModel.Supported

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_size_guide_details, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = view.findViewById<ElmerioWebVuw>(R.id.web_view)

        // Returning true keeps the web view from loading the link itself; when listener is null
        // the tap is simply dropped.
        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                listener?.onAction(FragmentFunctionType.OpenExternalURL,url)
                return true
            }
        })
        // A guide with a null description loads an empty string.
        loadHtml(webView, sizeGuide.description?:"",1,currentLang.rtl)
    }

}
