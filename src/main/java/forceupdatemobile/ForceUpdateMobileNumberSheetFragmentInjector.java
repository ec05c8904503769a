package forceupdatemobile;

/**
 * The injector Hilt_ForceUpdateMobileNumberSheetFragment casts its fragment component to; the
 * fragment component (app.util.FragmentEntryPoint) implements it.
 */
public interface ForceUpdateMobileNumberSheetFragmentInjector {
}
