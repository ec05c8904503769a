/*
 * Lists the component kinds; each constant is a lowercase, underscore-separated name, which is
 * exactly what its name() returns.
 */
package com.elmerio.model.components.enums

enum class ComponentType {
    promotion,
    fixed_banner,
    youtube,
    photos_slider,
    square_photos,
    fixed_products,
    store_features,
    testimonial,
    products_slider,
    ordered_products,
    special_offer_counter
}
