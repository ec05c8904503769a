package verification;

/**
 * The injector Hilt_VerificationFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface VerificationInjector {
}
