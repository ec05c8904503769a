package com.elmerio.features.store.filter.adapter

import com.elmerio.models.BaseModel
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a filter whose values come either as a list or as one object: a list is kept as parsed,
 * and one object becomes a [BaseModel.Filter.Values], the two shapes getFilterValues reads.
 */
class FilterValuesJsonAdapter : JsonDeserializer<BaseModel.Filter> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseModel.Filter {
        // A plain Gson reads the fields, since this adapter is the one registered for Filter.
        val filter = Gson().fromJson(json, BaseModel.Filter::class.java)
        val values = json.asJsonObject.get("values")
        if (values != null && values.isJsonObject) {
            filter.values = context.deserialize<BaseModel.Filter.Values>(values, BaseModel.Filter.Values::class.java)
        }
        return filter
    }
}
