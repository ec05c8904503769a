/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package app.hilt.ui;

public interface HiltMarker {
}
