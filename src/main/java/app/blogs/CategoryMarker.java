/*
 * Interface with no members, so it can serve only as a type marker.
 */
package app.blogs;

public interface CategoryMarker {
}
