package rating

/** How a point of the rating stepper is drawn. */
enum class StepState {
    Completed,
    NotCompleted,
    OnProgress,
}
