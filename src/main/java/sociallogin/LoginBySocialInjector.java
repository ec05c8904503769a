package sociallogin;

/**
 * The injector Hilt_LoginBySocialFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface LoginBySocialInjector {
}
