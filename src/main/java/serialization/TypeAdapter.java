/*
 * Converts values to and from JSON through the codec reader and writer, and exposes their
 * descriptor.
 */
package serialization;

import codec.JsonReader;
import codec.JsonWriter;

import serialization.descriptors.SerialDescriptorInfo;

public interface TypeAdapter {
    void serialize(JsonWriter out, Object value);
    Object deserialize(JsonReader in);
    SerialDescriptorInfo getDescriptor();
}
