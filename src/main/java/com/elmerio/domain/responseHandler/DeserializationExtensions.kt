/*
 * Null-tolerant helpers that turn a Gson JsonElement into an object, a list or a string map. Each
 * returns null when the element is null or of the wrong JSON kind, and each call creates its own
 * Gson instance.
 */
package com.elmerio.domain.responseHandler

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> JsonElement?.getAsObject(): T? {
    if (this != null && this.isJsonObject) {
        return Gson().fromJson(this, T::class.java)
    }
    return null
}

/**
 * The reified T lets the anonymous TypeToken keep the element type, so Gson builds T items.
 */
inline fun <reified T> JsonElement?.getAsArrayList(): ArrayList<T>? {
    if (this != null && this.isJsonArray) {
        val type = object : TypeToken<ArrayList<T>>() {}.type
        return Gson().fromJson(this, type)
    }
    return null
}

/**
 * Keeps only primitive values whose text is not blank, e.g. {"a":"x","b":" ","c":{}} gives {a=x}.
 */
fun JsonElement?.getAsMap(): Map<String, String>? {
    if (this != null && this.isJsonObject) {
        return this.asJsonObject
            .entrySet()
            .filter { it.value.isJsonPrimitive && it.value.asString.isNotBlank() }
            .associate { it.key to it.value.asString }
    }
    return null
}
