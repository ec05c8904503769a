/*
 * Declares no members, so implementing it adds only a type tag.
 */
package app.util;

public interface MarkerInterface {
}
