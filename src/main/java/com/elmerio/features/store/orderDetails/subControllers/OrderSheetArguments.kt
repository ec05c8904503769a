package com.elmerio.features.store.orderDetails.subControllers

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.fragment.app.Fragment
import app.adapters.GenericAdapter
import com.elmerio.views.ElmerioWebView

/** The argument [key] the screen was opened with, or [default] when it was not passed. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Fragment.argument(key: String, default: Any?): T = (arguments?.get(key) ?: default) as T

/** Hands the page shown to the system's print service (which can also save it as a PDF). */
internal fun ElmerioWebView.printPage(activity: Activity) {
    val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
    val name = title ?: url ?: "invoice"
    printManager.print(name, createPrintDocumentAdapter(name), PrintAttributes.Builder().build())
}

/** Shows [rows] in place of the list's current rows. */
internal fun GenericAdapter.submitList(rows: List<Any?>) = GenericAdapter.setItems(this, rows)
