package injectors;

/**
 * The injector Hilt_OrderOptionsSheetFragment casts its fragment component to; the component implements it.
 */
public interface OrderOptionsSheetEntryPoint {
}
