package com.elmerio.models

/**
 * One page of a brand's products (data, cursor) together with the brand itself, as the
 * brands/{brand_id} call returns them.
 */
class BrandDetails(
    val brand: Brand? = null,
) : ResponseListModel<LegacyProduct>()
