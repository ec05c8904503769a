package app.viewmodel

/** The rating step a user has just finished: the store, the shipping or the products. */
enum class RatingStep {
    RatedStore,
    RatedShipping,
    RatedProduct,
}
