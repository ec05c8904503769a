/*
 * Lists the kinds of link target, with none as an explicit constant for no target.
 */
package com.elmerio.model.components.enums

enum class LinkType {
    external_link,
    category,
    product,
    page,
    offers,
    brand,
    none
}
