package logout;

/**
 * The injector Hilt_LogoutConfirmationBottomSheetFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface LogoutConfirmationInjector {
}
