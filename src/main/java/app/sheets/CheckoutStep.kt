package app.sheets

/** The steps of the gift checkout that GiftingStepper shows: gift details, then receiver details. */
enum class CheckoutStep {
    STEP_1,
    STEP_2,
}
