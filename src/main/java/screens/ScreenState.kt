package screens

/** The screens whose being shown the app keeps track of. */
enum class ScreenState {
    HOME;

    companion object {
        /** The screens shown now. */
        val shown: MutableSet<ScreenState> = mutableSetOf()
    }
}
