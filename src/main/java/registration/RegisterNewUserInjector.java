package registration;

/**
 * The injector Hilt_RegisterNewUserFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface RegisterNewUserInjector {
}
