package cart;

/**
 * The injector Hilt_CartFragment casts its fragment component to; the component implements it.
 */
public interface CartEntryPoint {
}
