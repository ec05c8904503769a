package injectors;

/**
 * The injector Hilt_SpecialPriceSheetFragment casts its fragment component to; the component implements it.
 */
public interface SpecialPriceSheetEntryPoint {
}
