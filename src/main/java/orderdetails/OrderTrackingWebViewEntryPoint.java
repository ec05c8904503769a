package orderdetails;

/**
 * The injector Hilt_OrderTrackingWebViewFragment casts its fragment component to; the component implements it.
 * The fragment has no injected members.
 */
public interface OrderTrackingWebViewEntryPoint {
}
