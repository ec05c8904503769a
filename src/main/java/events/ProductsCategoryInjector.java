package events;

/**
 * The injector Hilt_ProductsCategoryFragment casts its fragment component to; the component implements it.
 */
public interface ProductsCategoryInjector {
}
