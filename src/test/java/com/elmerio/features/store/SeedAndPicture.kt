package com.elmerio.features.store

import app.util.AppStyleConfig
import backend.StoreBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** Starts the stand-in on a copy of the seed that [edit] changed (the test's own seed). */
fun startOwnSeed(edit: (JsonObject) -> Unit) {
    val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
    edit(seed)
    val file = File.createTempFile("own-seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
    System.setProperty("backend.seed", file.path)
    AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
}

/** Gives the store's words [words] under [group] ("blocks", "buy_as_gift") in each of the seed's languages. */
fun storeWords(seed: JsonObject, group: String, key: String, vararg words: Pair<String, String>) =
    seed.getAsJsonObject("translations").entrySet().forEach { (_, language) ->
        val map = language.asJsonObject.getAsJsonObject(group).getAsJsonObject(key) ?: JsonObject().also { language.asJsonObject.getAsJsonObject(group).add(key, it) }
        words.forEach { (k, v) -> map.addProperty(k, v) }
    }
