package com.elmerio.features.store.cart.subControllers

/** The argument and result keys the cart's sheets read and send. */
object Constants {
    object EXTRAS {
        const val ID = "id"
        const val URL = "booking_url"
        const val TITLE = "title"
    }

    object RESULTS_CODE {
        const val ON_APPLY_COUPON = "on_apply_coupon"
    }
}
