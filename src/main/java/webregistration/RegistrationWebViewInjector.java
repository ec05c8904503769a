package webregistration;

/**
 * The injector Hilt_RegistrationWebViewFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface RegistrationWebViewInjector {
}
