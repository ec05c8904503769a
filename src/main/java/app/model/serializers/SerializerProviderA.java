/*
 * Every serializer() call returns ConfigHolder.INSTANCE, typed as a TypeAdapter.
 */
package app.model.serializers;

import Fi.TypeAdapter;

import org.jetbrains.annotations.NotNull;

public final class SerializerProviderA {

    @NotNull
    public final TypeAdapter serializer() {
        return ConfigHolder.INSTANCE;
    }
}
