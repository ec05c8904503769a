package languagesheet;

/**
 * The injector Hilt_SelectLanguageSheetFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface SelectLanguageSheetFragment_GeneratedInjector {
}
