/*
 * Pairs a home page component type with its settings.
 */
package com.elmerio.model.components

import com.elmerio.model.components.enums.ComponentType

data class HomePageModel(
    val type: ComponentType?,
    val settings: Settings
)
