/*
 * Wraps one nullable date string, with no parsing or format checks.
 */
package com.elmerio.model.components.order

data class Date(
    val date: String? = null)
