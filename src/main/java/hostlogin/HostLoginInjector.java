package hostlogin;

/**
 * The injector Hilt_HostLoginFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface HostLoginInjector {
}
