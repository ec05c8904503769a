package orderdetails;

/**
 * The injector Hilt_OrderProductOptionsSheetFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface OrderProductOptionsEntryPoint {
}
