package injectors;

/**
 * The injector Hilt_AddCouponSheetFragment casts its fragment component to; the component implements it.
 */
public interface AddCouponSheetEntryPoint {
}
