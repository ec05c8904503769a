package com.elmerio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.features.mainActivity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program as a person would see it: the launcher activity under Robolectric against the
 * backend stand-in. It leaves the screen's texts in start-screen.txt and a picture of it in
 * start-screen.png, in the build folder. Not part of the test suite (its name does not end in Test):
 * `mvn -B test -Dtest=StartScreen`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: Robolectric's default 320x470dp shows little below the home's toolbars
class StartScreen {

    @Test
    fun start() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        try {
            val activity = StartTest.startAndWaitForMain()
            val nav = Navigation.findNavController(activity, R.id.navHostFragment)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val root = activity.window.decorView
            val dir = File(System.getProperty("start.screen.dir", "target")).apply { mkdirs() }
            val texts = ArrayList<String>()
            collectTexts(root, texts)
            File(dir, "start-screen.txt").writeText(
                "screen: " + nav.currentDestination?.displayName + "\n" + texts.joinToString("\n") + "\n")
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            StoreBackend.stop()
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
