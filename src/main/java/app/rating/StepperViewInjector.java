package app.rating;

/**
 * Entry point through which StepperView gets its injected fields (see InjectableConstraintLayout).
 */
public interface StepperViewInjector {
}
