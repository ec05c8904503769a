/*
 * Every serializer() call returns ModelSerializer.INSTANCE, typed as a TypeAdapter.
 */
package app.model.serializers;

import Fi.TypeAdapter;

import org.jetbrains.annotations.NotNull;

public final class SerializerProviderB {

    @NotNull
    public final TypeAdapter serializer() {
        return ModelSerializer.INSTANCE;
    }
}
