package store.productdetails;

/**
 * The injector Hilt_MoreProductDetailsSheetFragment casts its fragment component to; the component implements it.
 */
public interface MoreProductDetailsMarker {
}
