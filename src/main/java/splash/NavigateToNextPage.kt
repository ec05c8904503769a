package splash

/** Where the splash screen goes once its data is loaded. */
enum class NavigateToNextPage {
    INTRO,
    HOME,
    UPDATE,
    LOGIN,
    ACTIVE_TOKEN,
}
