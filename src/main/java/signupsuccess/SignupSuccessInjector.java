package signupsuccess;

/**
 * The injector Hilt_SignupSuccessBottomSheetFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface SignupSuccessInjector {
}
