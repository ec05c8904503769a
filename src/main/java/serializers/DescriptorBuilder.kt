/*
 * Builds the element layouts for ConfigSerializer's in-app and tracking opt-out descriptors; the
 * two shared instances in the companion pick the layout by type code.
 */
package serializers

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DescriptorBuilder(private val type: Int) : Function1<ClassSerialDescriptorBuilder, Unit>
{
    companion object {
        val inAppConfigDescriptor = DescriptorBuilder(0)

        /**
         * Any code other than 0 builds the four-field tracking layout.
         */
        val trackingOptOutDescriptor = DescriptorBuilder(1)
    }

    /**
     * Declaration order fixes each element's index, and ConfigSerializer writes by those indices,
     * so reordering or inserting an element here shifts the fields it writes.
     */
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (type) {
            0 -> with(builder) {
                element(
                    "optOutActivities",
                    ListSerializer(String.serializer()).descriptor)
                element(
                    "isShowInAppInNewActivityEnabled",
                    Boolean.serializer().descriptor)
            }
            else -> with(builder) {
                // field order 0
                element("isCarrierTrackingEnabled", Boolean.serializer().descriptor)
                // field order 1
                element("isDeviceAttributeTrackingEnabled", Boolean.serializer().descriptor)
                // field order 2
                element(
                    "optOutActivities",
                    ListSerializer(String.serializer()).descriptor)
                // field order 3
                element(
                    "screenNameTrackingConfig", Boolean.serializer().descriptor
                )
            }
        }
    }
}
