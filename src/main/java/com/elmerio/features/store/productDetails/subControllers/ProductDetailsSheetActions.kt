package com.elmerio.features.store.productDetails.subControllers

/**
 * The result key a product's sheet answers the product screen with; its "action" is buy_now,
 * show_description or show_size_guides.
 */
const val APP_PRODUCT_DETAILS_FRAGMENT_ACTION = "app_product_details_fragment_action"
