package app.orders;

/**
 * Entry point through which PriceView gets its injected fields (see InjectableConstraintLayout).
 */
public interface PriceViewInjector {
}
