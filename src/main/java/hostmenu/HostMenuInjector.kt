package hostmenu

/**
 * The injector Hilt_HostMenuFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
interface HostMenuInjector
