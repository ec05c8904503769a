/*
 * Pairs an option's id and name with a chosen value of any type; only value and valueName can
 * change.
 */
package com.elmerio.model

data class SelectedOption(
    val id: Long? = null,
    var value: Any? = null,
    val optionName: String? = null,
    var valueName: String? = null
)
