package reviewsheets;

/**
 * The injector Hilt_DeleteReviewSheetFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface DeleteReviewEntryPoint {
}
