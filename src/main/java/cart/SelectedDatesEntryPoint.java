package cart;

/**
 * The injector Hilt_SelectedDatesSheetFragment casts its fragment component to; the component implements it.
 */
public interface SelectedDatesEntryPoint {
}
