package app.home.adapter

/** A home section's one-argument click callback (a product, a link id, a url or an article, by section). */
typealias SectionAdapter = (Any?) -> Unit

/** A home section's two-argument callback, e.g. a product and the view it was clicked on. */
typealias ItemAdapter = (Any?, Any?) -> Unit

/** Opens a category's products from a home section: the category id, the show-all type and the title. */
typealias CategoryLinkCallback = (Any?, Any?, Any?) -> Unit
