package optionpickers;

/**
 * The injector Hilt_SelectColorBottomSheetFragment casts its fragment component to; the component implements it.
 */
public interface SelectColorEntryPoint {
}
