package rating

/** Where an order's rating stands: which part is being rated next, or all done and shown. */
enum class RatingStatus {
    RateStore,
    RateShipping,
    RateProducts,
    ViewRating,
}
