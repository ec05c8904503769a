package products;

/**
 * The injector Hilt_ProductsListRestaurantFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface ProductsEntryPoint {
}
