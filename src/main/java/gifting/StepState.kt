package gifting

/** How a point of the gift checkout stepper is drawn. */
enum class StepState {
    OnProgress,
    Competed,
    NotCompeted,
}
