/*
 * Declares an empty interface that adds no methods or constants.
 */
package store.productdetails;

public interface InstallmentsMarker {}
