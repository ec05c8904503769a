package productdetails;

/**
 * The injector Hilt_ProductDetailsDigitalCardsSheetFragment casts its fragment component to; the component implements it.
 */
public interface ProductDetailsDigitalCardsSheetFragment_GeneratedInjector {
}
