/*
 * Turns an order product's options into display text and counts its option-like entries.
 * formatOptionValue picks a format from the option's field type and converts radio and checkbox
 * values to typed objects through a Gson round trip, using the two type tokens.
 * countOptionsAndExtras sums list sizes. Neither method keeps state.
 */
package app.orders.view

import io.sentry.SentryLevel
import app.util.toJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.FieldsType
import com.elmerio.models.OrderProduct
import io.sentry.Sentry
import java.io.File

object OrderProductUtils {

    /**
     * Format the option's display value based on its type.
     */
    fun formatOptionValue(option: OrderProduct.Option): String {
        return try {
            when (FieldsType.fromValue(option.type, true)) {
                FieldsType.Radio -> {
                    // Serializing option.value and parsing it back converts whatever object it
                    // holds into a typed Value; malformed JSON goes to the catch.
                    val objectValue: OrderProduct.Option.Value = Gson().fromJson(
                        Gson().toJson(option.value),
                        OptionValueTypeToken().type
                    )
                    "${objectValue.name}"
                }

                FieldsType.Checkbox -> {
                    val listType = OptionValueListTypeToken().type
                    val labels: ArrayList<OrderProduct.Option.Value?>? = Gson().fromJson(
                        Gson().toJson(option.value),
                        listType
                    )
                    // Each entry appends a leading space, its name and a comma: names A and B
                    // build " A, B," and return " A, B".
                    var output = ""
                    labels?.let {
                        for (value in it) {
                            output += " ${value?.name},"
                        }
                    }
                    // drop the trailing comma; an empty selection has none
                    if (output.isEmpty()) output else output.substring(0, output.length - 1)
                }

                FieldsType.Image, FieldsType.File -> {
                    // Keeps only the last path segment, e.g. /files/photo.png becomes photo.png.
                    File("${option.value}").name
                }

                FieldsType.Map -> {
                    "${option.mapDescription}"
                }

                FieldsType.ColorPicker -> {
                    "${option.value}"
                }

                else -> {
                    "${option.value}"
                }
            }
        } catch (exception: JsonSyntaxException) {
            // Only JsonSyntaxException is caught: it is reported at INFO level with the option as
            // JSON, and an empty string is returned.
            val toJson = option.toJson()
            Sentry.withScope { scope ->
                scope.level = SentryLevel.INFO
                Sentry.captureMessage("exception to productOrder model : $toJson")
            }
            ""
        }


    }

    /**
     * Count the number of options, reservations, codes, and files for an order product.
     */
    fun countOptionsAndExtras(orderProduct: OrderProduct): Int {
        // Null lists count as zero: 2 options, null reservations, 1 code and no files give 3.
        val optionsNumber: Int =
            (orderProduct.options?.size ?: 0) + (orderProduct.productReservations?.size ?: 0) + (orderProduct.codes?.size ?: 0) + (orderProduct.files?.size ?: 0)
        return optionsNumber
    }
}
