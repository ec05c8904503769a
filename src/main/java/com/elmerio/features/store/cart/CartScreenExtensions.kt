package com.elmerio.features.store.cart

import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsTracker
import app.util.getPrimaryColor
import com.elmerio.models.BaseProduct
import com.elmerio.models.CartModel
import com.elmerio.views.CartTotalView

/** The store's primary colour, as the cart's views are tinted with it. */
internal val primaryColor: Int
    get() = getPrimaryColor()

/** The cart was shown: its item count, total and items. */
fun AnalyticsTracker.trackCartView(count: Int, total: Double, products: ArrayList<BaseProduct>, currency: String) {
    firebaseAnalytics.logEvent("view_cart", Bundle().apply {
        putInt("quantity", count)
        putDouble("value", total)
        putString("currency", currency)
        putStringArrayList("items", products.mapTo(arrayListOf()) { it.name ?: "" })
    })
}

/** A coupon was applied to the cart. */
fun AnalyticsTracker.trackCouponApplied(cart: CartModel, coupon: CartModel.Coupon, code: String, currency: String) {
    firebaseAnalytics.logEvent("apply_coupon", Bundle().apply {
        putString("coupon", code)
        putDouble("value", cart.cartTotal?.amount ?: 0.0)
        coupon.value?.let { putDouble("discount", it) }
        putString("currency", currency)
    })
}

/** The store refused a coupon. */
fun AnalyticsTracker.trackCouponFailed(code: String, message: String?) {
    firebaseAnalytics.logEvent("coupon_failed", Bundle().apply {
        putString("coupon", code)
        putString("message", message ?: "")
    })
}

/** The total bar's special-price link: shown while the cart holds items, it asks for a special price. */
fun CartTotalView.updateSpecialPriceButton(cart: CartModel) {
    binding.titleView.visibility = if (cart.itemList.isNotEmpty()) View.VISIBLE else View.GONE
    binding.titleView.setOnClickListener { onSpecialPrice?.invoke() }
}
