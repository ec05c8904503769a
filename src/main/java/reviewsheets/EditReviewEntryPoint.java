package reviewsheets;

/**
 * The injector Hilt_EditReviewSheetFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface EditReviewEntryPoint {
}
