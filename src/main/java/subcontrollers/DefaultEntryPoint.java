package subcontrollers;

/**
 * The injector Hilt_DefaultCategoriesFragment casts its fragment component to; the component implements it.
 */
public interface DefaultEntryPoint {
}
