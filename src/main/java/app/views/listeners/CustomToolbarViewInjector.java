package app.views.listeners;

/**
 * Entry point through which CustomToolbarView gets its injected fields (see InjectableConstraintLayout).
 */
public interface CustomToolbarViewInjector {
}
