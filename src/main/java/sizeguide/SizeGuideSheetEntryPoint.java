package sizeguide;

/**
 * The injector Hilt_SizeGuideSheetFragment casts its fragment component to; the component implements it.
 */
public interface SizeGuideSheetEntryPoint {
}
