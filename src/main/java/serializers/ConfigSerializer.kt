/*
 * Serializes three kinds of configuration with one KSerializer chosen by type code: 0 writes a
 * location or any other value as JSON, 1 writes in-app settings, and other codes write tracking
 * opt-out settings. The descriptor matches each code's layout, and serialize writes elements by
 * index against it. Deserializing returns a default per code.
 */
package serializers

import android.location.Location
import app.config.AppComponent
import app.config.FileUtils
import app.config.InAppDefaults
import app.config.SizeMode
import app.config.TrackingOptOutConfig
import app.json.toJsonValue
import app.location.GeoLocation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement

class ConfigSerializer(val type: Int) : KSerializer<Any> {

    override fun serialize(encoder: Encoder, value: Any) {
        when (type) {
            0 -> {
                when (value) {
                    is GeoLocation -> {
                        encoder.encodeSerializableValue(GeoLocation.serializer(), value)
                    }
                    is Location -> {
                        // Only latitude and longitude are carried over from an Android Location,
                        // so it is written in the same shape as a GeoLocation.
                        encoder.encodeSerializableValue(
                            GeoLocation.serializer(),
                            GeoLocation(value.latitude, value.longitude)
                        )
                    }
                    else -> {
                        // Any other value is converted with toJsonValue and written as a generic
                        // JsonElement.
                        encoder.encodeSerializableValue(
                            JsonElement.serializer(),
                            value.toJsonValue()
                        )
                    }
                }
            }
            1 -> {
                // The cast throws ClassCastException if code 1 is paired with a value of another
                // type.
                value as AppComponent
                // encodeStructure kicks off writing the class object object
            encoder.encodeStructure(descriptor) {
                // Important to use field index when saving with descriptor set
                val optOutActivities = value.optOutActivities?.map { it.name } ?: emptyList()
                // A null optOutActivities becomes an empty list and each activity is written by
                // its name; index 0 matches the first element declared by DescriptorBuilder type
                // 0.
                encodeNullableSerializableElement(
                    descriptor, 0,
                    ListSerializer(String.serializer()),
                    optOutActivities
                )
                // isShowInAppInNewActivityEnabled is always written as false
                encodeBooleanElement(descriptor, 1, false)
            }
            }
            else -> {
                value as TrackingOptOutConfig
                // encodeStructure kicks off writing the class object object
                encoder.encodeStructure(descriptor) {
                    // Important to use field index when saving with descriptor set
                    encodeBooleanElement(
                        descriptor, 0,
                        true
                    )
                    // Index 1 is the only boolean taken from the config; index 0 is written as
                    // true whatever the input.
                    encodeBooleanElement(
                        descriptor, 1,
                        value.isEnabled
                    )
                    // As with code 1, a null activity list is written empty and activities are
                    // stored by name.
                    val optOutActivities = value.optOutActivities?.map { it.name } ?: emptyList()
                    encodeNullableSerializableElement(
                        descriptor, 2,
                        ListSerializer(String.serializer()),
                        optOutActivities
                    )
                    encodeNullableSerializableElement(
                        descriptor, 3,
                        SizeMode.serializer(),
                        value.screenNameTrackingConfig
                    )
                }
            }
        }
    }

    override fun deserialize(decoder: Decoder): Any {
        // The decoder is never read: code 0 returns a plain object, code 1 an AppComponent built
        // from InAppDefaults.activities, and other codes FileUtils.defaultConfig().
        return when (type) {
            0 -> {
                Any()
            }
            1 -> {
                AppComponent(InAppDefaults.activities)
            }
            else -> {
                FileUtils.defaultConfig()
            }
        }
    }

    /**
     * A new descriptor is built on each access; code 0 declares no elements because its JSON is
     * written by the delegated serializers.
     */
    override val descriptor: SerialDescriptor
        get() {
            return when (type) {
                0 -> buildClassSerialDescriptor("JSONObject")
                1 -> buildClassSerialDescriptor(
                    "InAppConfig",
                    builderAction = DescriptorBuilder.inAppConfigDescriptor
                )
                else -> buildClassSerialDescriptor(
                    "TrackingOptOutConfig",
                    builderAction = DescriptorBuilder.trackingOptOutDescriptor
                )
            }
        }
}
