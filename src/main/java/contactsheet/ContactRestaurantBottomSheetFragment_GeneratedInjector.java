package contactsheet;

/**
 * The injector Hilt_TeldeMexBottomSheetFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface ContactRestaurantBottomSheetFragment_GeneratedInjector {
}
