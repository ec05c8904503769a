/*
 * Empty marker interface that tags implementing types and adds no members.
 */
package app.markers;

public interface StateMarker {
}
