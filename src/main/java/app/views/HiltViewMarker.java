/*
 * Declares no members; implementing it only adds this type to a class.
 */
package app.views;

public interface HiltViewMarker {
}
