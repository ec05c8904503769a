package app.gifting;

/**
 * Entry point through which GiftingStepper gets its injected fields (see InjectableConstraintLayout).
 */
public interface GiftingStepperInjector {
}
