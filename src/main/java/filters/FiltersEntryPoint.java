package filters;

/**
 * The injector the filters sheet's Hilt_ base casts its component to (it reads the component's
 * providers itself).
 */
public interface FiltersEntryPoint {}
