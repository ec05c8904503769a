package orderdetails;

/**
 * The injector Hilt_CancelOrderSheetFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface CancelOrderSheetEntryPoint {
}
