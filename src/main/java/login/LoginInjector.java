package login;

/**
 * The injector Hilt_LoginFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface LoginInjector {
}
