package app.views.listeners;

/**
 * Entry point through which FiltersView gets its injected fields (see InjectableConstraintLayout).
 */
public interface FiltersViewInjector {
}
