package productdetails;

/**
 * The injector Hilt_ProductDetailsFragment casts its fragment component to; the component implements it.
 */
public interface ProductDetailsFragment_GeneratedInjector {
}
