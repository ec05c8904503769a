package optionpickers;

/**
 * The injector Hilt_SelectOptionBottomSheetFragment casts its fragment component to; the component implements it.
 */
public interface SelectOptionEntryPoint {
}
