package splash

/** The part of the fragment component that the splash screen is injected from. */
interface SplashInjector
