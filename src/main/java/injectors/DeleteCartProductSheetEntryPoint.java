package injectors;

/**
 * The injector Hilt_DeleteCartProductSheetFragment casts its fragment component to; the component implements it.
 */
public interface DeleteCartProductSheetEntryPoint {
}
