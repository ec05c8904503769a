package searchview

/**
 * Entry point through which CustomSearchView reads the app component (see its init block).
 */
interface CustomSearchViewInjector
