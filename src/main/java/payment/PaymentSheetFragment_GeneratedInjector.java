package payment;

/**
 * The injector Hilt_PaymentSheetFragment casts its fragment component to; the component implements it.
 */
public interface PaymentSheetFragment_GeneratedInjector {
}
