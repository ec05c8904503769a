package app.productscategory.events

/** A page of products with the filters they can take (CategoryResultHandler's name for it). */
typealias ProductsLoaded = OnSearchProductsLoaded

/** A category's page of products with its sort options (CategoryResultHandler's name for it). */
typealias CategoryLoaded = OnProductsLoaded
