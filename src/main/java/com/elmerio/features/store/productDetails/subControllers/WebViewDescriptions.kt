package com.elmerio.features.store.productDetails.subControllers

import android.webkit.WebView
import app.util.loadHtmlContent
import kotlinx.coroutines.flow.first

/** Shows a product's HTML description in the sheet's web view, laid out in the app language's direction. */
suspend fun WebView.loadDescription(description: String, sheet: MoreProductDetailsSheetFragment) {
    loadHtmlContent(description, sheet.productDetailsSheet.currentLangFlow.first().rtl)
}
