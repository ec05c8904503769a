/*
 * Name-and-description pair that can be written with Java serialization.
 */
package com.elmerio.model.components

import java.io.Serializable

data class SizeGuides(
        val name: String? = null,
        val description: String? = null
) : Serializable
