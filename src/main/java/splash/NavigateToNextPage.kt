package splash

/** Where the splash screen goes once its data is loaded. */
enum class NavigateToNextPage {
    INTRO,
    HOME,
    /** The main graph on the menu theme's host (a store whose schema names the menu theme). */
    MENU,
    UPDATE,
    LOGIN,
    ACTIVE_TOKEN,
}
