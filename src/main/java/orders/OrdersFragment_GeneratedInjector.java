package orders;

/**
 * The injector Hilt_OrdersFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface OrdersFragment_GeneratedInjector {
}
