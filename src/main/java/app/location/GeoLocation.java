/*
 * Immutable latitude and longitude pair, with a serializer reachable through Companion. A second
 * constructor checks a seen-fields mask first.
 */
package app.location;

import org.jetbrains.annotations.NotNull;

import serialsupport.IdStoreBackend;

import serialization.AdapterFor;

@AdapterFor
public final class GeoLocation {

    @NotNull
    public static final GeoLocationCompanion Companion = new GeoLocationCompanion();
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Only the low two bits of seenFields are checked: 3 and 7 both pass, but 1 gives 1 & 3 = 1
     * and fails.
     */
    public GeoLocation(int seenFields, double latitude, double longitude) {
        // both fields must be present in the decoded data
        if (3 != (seenFields & 3)) {
            IdStoreBackend.missingFieldsError(seenFields, 3, GeoLocationSerializer.descriptor);
            // If missingFieldsError returns instead of throwing, throw null raises a
            // NullPointerException, so no object is built.
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        return "GeoLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }
}
