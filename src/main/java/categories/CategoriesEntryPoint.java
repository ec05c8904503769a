package categories;

/**
 * The injector Hilt_CategoriesFragment casts its fragment component to; the component implements it.
 */
public interface CategoriesEntryPoint {
}
