// Stand-in for MoEngage's com.moengage.core.Properties (event attributes); MoEngage is not on Maven Central.
package com.moengage.core

class Properties {
    val attributes = mutableMapOf<String, Any?>()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        attributes[attributeName] = attributeValue
        return this
    }

    /** The older call: the value first, then the attribute's name. */
    fun put(attributeValue: Any?, attributeName: String): Properties = addAttribute(attributeName, attributeValue)
}
