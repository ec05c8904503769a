package app.home.adapter

/** The two cells of a square photos section, by view type: a framed square card or a circle. */
enum class SquareViewType { Square, Circle }
