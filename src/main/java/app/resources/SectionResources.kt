package app.resources

/** A colour resource by its number. */
typealias ColorResources = resources.ResourceColors

/** A drawable resource by its number. */
typealias DrawableResources = resources.DrawableResolver
