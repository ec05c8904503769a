/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package app.productoptions2;

public interface ProductOptionsMarker {
}
