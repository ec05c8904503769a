/*
 * Base response model for Gson: success, message, error, a cursor renamed to pagination and a
 * cart_id renamed to newCartId, all nullable; the class is open so response classes can extend it.
 */
package com.elmerio.model.components.order

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.elmerio.model.components.Pagination

open class BaseModel(var success: Boolean? = null,
                     @SerializedName("cursor") val pagination: Pagination?  = null,
                     val message: String? = null,
                     var error: Error? = null,
                     @SerializedName("cart_id") var newCartId: Long? = null
) {

    data class Error(var code: String? = null,
                val message: String? = null,
                val events: String? = null,
                val fields: JsonObject? = null) {

        // Joins every field error on its own line; falls back to the general message.
        internal fun getArrayErrorMessages(): String? {
            var result = ""
            if (fields != null) {
                // Keys are read in the JSON object's order, each value as an array of strings;
                // e.g. {"email":["taken"],"name":["short","required"]} gives
                // "taken\nshort\nrequired".
                fields.keySet().forEach{ key ->
                    fields.getAsJsonArray(key)?.forEach{ err ->
                        if (result.isNotEmpty()) result += "\n"
                        result += err.asString
                    }
                }
            }
            // Empty or absent arrays leave result empty, and an empty message also maps to null.
            if (result.isEmpty()) { return if (message != null && message.isNotEmpty()) message else null }
            return result
        }
    }
}
