/*
 * Declares an empty interface that adds no methods or constants.
 */
package brands;

public interface BrandsMarker {}
