package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.view.View
import android.webkit.WebView
import app.adapters.SizeGuidePagerAdapter
import app.datastore.AppStateRepository
import app.util.getPrimaryColor
import app.util.loadHtmlContent
import com.elmerio.models.BaseProduct
import com.elmerio.views.ElmerioWebView
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.first

/** The sheet opens as tall as its pages need, with its tab bar hidden until the guides arrive. */
fun SizeGuideSheetFragment.setupSheet() {
    applyBottomSheetHeight()
    binding?.tabs?.visibility = View.GONE
}

/**
 * Fills the sheet with the product's size guides, a page each; the tab bar, named after the guides,
 * shows only when there are two or more. Pages change through the tabs only.
 */
fun SizeGuideSheetFragment.showSizeGuides(guides: ArrayList<BaseProduct.SizeGuides>, url: String?) {
    val binding = binding ?: return
    binding.tabs.visibility = if (guides.size > 1) View.VISIBLE else View.GONE
    binding.tabs.setSelectedTabIndicatorColor(getPrimaryColor())
    binding.pager.adapter = SizeGuidePagerAdapter(this, guides, url)
    binding.pager.offscreenPageLimit = 4
    binding.pager.isSaveEnabled = true
    binding.pager.isUserInputEnabled = false
    if (guides.size > 1) {
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = guides[position].name }.attach()
    }
}

/**
 * Shows a size guide: the store's guide page at [url] when there is one, else the guide's own
 * [content], laid out in the app language's direction.
 */
suspend fun AppStateRepository.load(webView: WebView, url: String?, content: String?) {
    if (url != null) {
        if (webView is ElmerioWebView) webView.loadPage(url) else webView.loadUrl(url)
    } else {
        webView.loadHtmlContent(content.orEmpty(), currentLangFlow.first().rtl)
    }
}
