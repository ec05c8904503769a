package com.elmerio.model.components.order

import cd.formatWithCurrency

data class Price(
        var amount: Double? = null,
        val currency: String? = null) {

        /**
         * Formats only when both amount and currency are present; otherwise returns an empty
         * string, never null from this branch.
         */
        internal fun formatWithCheck(): String? {
                
                if (currency !=null && amount!=null) {
                        return amount?.formatWithCurrency(currency)
                }
                
                return ""
        }
        
}
