package search;

/**
 * The injector Hilt_AlertDeleteSearchHistorySheetFragment casts its fragment component to; the
 * fragment component (app.util.FragmentEntryPoint) implements it.
 */
public interface AlertDeleteEntryPoint {
}
