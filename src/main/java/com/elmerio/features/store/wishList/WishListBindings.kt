package com.elmerio.features.store.wishList

import android.os.Bundle
import app.analytics2.AnalyticsTracker
import com.elmerio.models.BaseProduct
import com.google.firebase.analytics.FirebaseAnalytics

/** A product picked from a list: Firebase's select_item with the list's name and where it was shown. */
fun AnalyticsTracker.trackItemSelected(listName: String, product: BaseProduct, source: String) =
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
        putString(FirebaseAnalytics.Param.ITEM_ID, product.id.toString())
        product.name?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        putString("source", source)
    })
