package helpbuttons;

/**
 * The injector Hilt_HelpButtonsSheetFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface HelpButtonsSheetFragment_GeneratedInjector {
}
