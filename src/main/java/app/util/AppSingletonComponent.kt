package app.util

/**
 * The application-wide component: the Application's injector reads its settings manager from the
 * component that implements this.
 */
interface AppSingletonComponent
