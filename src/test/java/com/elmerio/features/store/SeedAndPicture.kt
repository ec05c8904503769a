package com.elmerio.features.store

import com.google.gson.JsonObject

/** Gives the store's words [words] under [group] ("blocks", "buy_as_gift") in each of the seed's languages. */
fun storeWords(seed: JsonObject, group: String, key: String, vararg words: Pair<String, String>) =
    seed.getAsJsonObject("translations").entrySet().forEach { (_, language) ->
        val map = language.asJsonObject.getAsJsonObject(group).getAsJsonObject(key) ?: JsonObject().also { language.asJsonObject.getAsJsonObject(group).add(key, it) }
        words.forEach { (k, v) -> map.addProperty(k, v) }
    }
