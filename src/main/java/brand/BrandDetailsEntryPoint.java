package brand;

/**
 * The injector the brand details screen's Hilt_ base casts its component to (it reads the
 * component's providers itself).
 */
public interface BrandDetailsEntryPoint {}
