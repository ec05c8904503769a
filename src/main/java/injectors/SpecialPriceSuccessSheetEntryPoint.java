package injectors;

/**
 * The injector Hilt_SpecialPriceSuccessSheetFragment casts its fragment component to; the component implements it.
 */
public interface SpecialPriceSuccessSheetEntryPoint {
}
