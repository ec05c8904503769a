/*
 * Hands out the single GeoLocation serializer instance.
 */
package app.location;

import org.jetbrains.annotations.NotNull;

import serialization.ClassSerializer;

public final class GeoLocationCompanion {

    @NotNull
    public final ClassSerializer serializer() {
        return GeoLocationSerializer.INSTANCE;
    }
}
