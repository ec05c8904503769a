package app.views.listeners;

/**
 * Entry point through which CartTotalView gets its injected fields (see InjectableConstraintLayout).
 */
public interface CartTotalViewInjector {
}
