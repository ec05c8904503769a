package subcontrollers;

/**
 * The injector Hilt_CustomDesignCategoriesFragment casts its fragment component to; the component implements it.
 */
public interface CustomDesignEntryPoint {
}
