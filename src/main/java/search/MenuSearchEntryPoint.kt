package search

/**
 * The injector Hilt_MenuSearchFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
interface MenuSearchEntryPoint
