package orders;

/**
 * The injector Hilt_OrderDetailsFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface OrderDetailsInjector {
}
