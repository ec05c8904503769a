/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package app.payment.sheet;

public interface PaymentSheetListener {
}
