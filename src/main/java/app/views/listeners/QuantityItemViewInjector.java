package app.views.listeners;

/**
 * Entry point through which QuantityItemView gets its injected fields (see InjectableConstraintLayout).
 */
public interface QuantityItemViewInjector {
}
