package com.elmerio.features.store

import android.view.View
import com.elmerio.features.start.StartSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The store's English words the account screens show (the seed holds few), merged into a seed's. */
private val accountWords = """{"common": {"elements": {"save": "Save", "edit": "Edit", "cancel": "Cancel", "add": "Add", "delete": "Delete"}},
    "pages": {"gift": {"activate": "Add a gift card", "code": "Card code", "code_error": "The card's code", "pin_error": "The card's PIN", "activate_btn": "Activate"},
        "wallet": {"curr_balance": "Current balance", "no_curr_transactions": "No transactions yet"},
        "loyalty_program": {"point": "points", "earn_points": "Earn points", "rewards": "Rewards", "exchange_points": "Exchange points"},
        "rating": {"rate": "rating", "store": "Store", "shipping": "Shipping", "products": "Products", "rate_order": "Rate order", "send_ratings": "Send the ratings",
            "write_store_rate": "How was our service?", "write_shipping_rate": "How was the delivery?", "rate_store_stars": "Rate the store", "rate_shipping_stars": "Rate the shipping"},
        "order": {"can_edit_or_delete_your_review_within": "You can edit or delete your review within", "days_since_added": "days"},
        "customers": {"welcome_visitor_message": "Sign in to collect points"}},
    "blocks": {"header": {"login": "Sign in"}}, "mobile_app": {"strings": {"welcome_visitor": "Welcome"}}}"""

private fun merge(into: JsonObject, from: JsonObject) {
    for ((key, value) in from.entrySet()) {
        val there = into.get(key)
        if (value.isJsonObject && there != null && there.isJsonObject) merge(there.asJsonObject, value.asJsonObject) else into.add(key, value)
    }
}

/** Starts the stand-in on a copy of its seed (with the account screens' words) changed by [edit]; the property is cleared once the stand-in has read it. */
fun startOnSeed(edit: (JsonObject) -> Unit) {
    try {
        StartSupport.startOnSeed { merge(it.getAsJsonObject("translations").getAsJsonObject("en"), JsonParser.parseString(accountWords).asJsonObject); edit(it) }
    } finally {
        System.clearProperty("backend.seed")
    }
}

/** Draws the window showing [view] (a screen's or a sheet's) into target/pictures/[name].png, to be looked at. */
fun picture(view: View, name: String) = StartSupport.picture(view.rootView, name)
