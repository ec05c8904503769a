package com.elmerio.features.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.util.AppStyleConfig
import backend.StoreBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** The start part's tests: each starts the stand-in on its own seed and takes pictures of what it opens. */
object StartSupport {

    /** Starts the stand-in on a copy of its seed changed by [edit] (the copy is returned) and points the app at it. */
    fun startOnSeed(edit: (JsonObject) -> Unit): JsonObject {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        edit(seed)
        val file = File.createTempFile("start-seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("backend.seed", file.path)
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        return seed
    }

    /** Stops the stand-in and forgets the seed copy. */
    fun stop() {
        StoreBackend.stop()
        System.clearProperty("backend.seed")
    }

    /** Draws [view] (a window's decor view) into build/pictures/[name].png. */
    fun picture(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/pictures").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
