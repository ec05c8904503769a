/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package app.model.serializers;

public interface SerializableMarker{
}
