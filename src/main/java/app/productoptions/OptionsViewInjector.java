package app.productoptions;

/**
 * Entry point through which OptionsView gets its injected fields (see InjectableConstraintLayout).
 */
public interface OptionsViewInjector {
}
