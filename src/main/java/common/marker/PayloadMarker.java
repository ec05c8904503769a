/*
 * Declares an empty interface that adds no methods or constants.
 */
package common.marker;

public interface PayloadMarker {}
