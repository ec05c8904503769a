/*
 * Holds a page's id, name and content; all may be null.
 */
package com.elmerio.model.components

data class Page(
    val id: String?,
    val name: String?,
    val content: String?
) {
}
