/*
 * Holds one order's rating form, read by Gson from snake_case keys: optional store, shipping and
 * product sections, each carrying a Feedback, plus flags for which sections are enabled.
 */
package com.elmerio.model

import com.elmerio.model.components.Product
import com.google.gson.annotations.SerializedName

data class OrderDetailsRating(
    val store: Store? = null,
    val shipping: Shipping? = null,
    val products: ArrayList<RatingProductModel>? = null,
    @SerializedName("thanks_message")
    val thanksMessage: String = "",
    @SerializedName("testimonials_enabled")
    val testimonialsEnabled: Boolean = true,
    @SerializedName("shipping_enabled")
    val shippingEnabled: Boolean = true,
    @SerializedName("products_enabled")
    val productsEnabled: Boolean = true
) {

    data class Store(var feedback: Feedback?)


    data class Shipping(val id: Long?, var feedback: Feedback?, val company: Company? = null)

    data class Company(val id: Long?, val name: String?, val logo: String)

    data class RatingProductModel(
        val product: Product?,
        var feedback: Feedback?
    )

    /**
     * Both fields are var so the user's text and score can be set in place; a default Feedback has
     * empty content and rating 0f.
     */
    data class Feedback(var content: String? = "", var rating: Float = 0f)
}
