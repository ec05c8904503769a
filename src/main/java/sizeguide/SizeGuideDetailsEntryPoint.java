package sizeguide;

/**
 * The injector Hilt_SizeGuideDetailsFragment casts its fragment component to; the component implements it.
 */
public interface SizeGuideDetailsEntryPoint {
}
