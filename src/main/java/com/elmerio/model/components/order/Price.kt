/*
 * Amount and currency pair that can format itself through the models-package Price.
 */
package com.elmerio.model.components.order

data class Price(
        var amount: Double? = null,
        val currency: String? = null) {

        internal fun formatWithCheck(): String? {
                
                // Both parts are required; if either is null the result is an empty string, never
                // null.
                if (currency !=null && amount!=null) {
                        return com.elmerio.models.Price(amount, currency).formatPrice(currency = currency)
                }
                
                return ""
        }
        
}
