package injectors;

/**
 * The injector Hilt_SpecialOfferSheetFragment casts its fragment component to; the component implements it.
 */
public interface SpecialOfferSheetEntryPoint {
}
