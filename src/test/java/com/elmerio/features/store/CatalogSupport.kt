package com.elmerio.features.store

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elmerio.StartTest
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.start.StartSupport
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Proxy

/** What the catalogue, search and blog tests share: their own seed, a finger's tap, a tab, a picture, a stand-in map. */
object CatalogSupport {

    /** Starts the stand-in on a copy of its seed changed by [edit] (the copy is returned) and points the app at it. */
    fun startBackend(edit: JsonObject.() -> Unit): JsonObject = StartSupport.startOnSeed(edit)

    fun stop() = StartSupport.stop()

    /** Adds store words ([section] is a path such as "pages.categories") in every language of the seed. */
    fun JsonObject.words(section: String, vararg words: Pair<String, String>) =
        getAsJsonObject("translations").entrySet().forEach { (_, language) ->
            val at = section.split(".").fold(language.asJsonObject) { o, key -> o.getAsJsonObject(key) ?: JsonObject().also { o.add(key, it) } }
            words.forEach { (key, word) -> at.addProperty(key, word) }
        }

    fun JsonObject.json(text: String) = JsonParser.parseString(text)

    /** A finger's tap on the middle of [view]: down and up through the window, as the screen gets it. */
    fun tap(view: View) {
        StartTest.runLooperUntil { view.isShown && view.width > 0 }
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        }
        idle()
    }

    fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

    /** Taps the tab host's tab for [graphId] (its bottom bar item). */
    fun openTab(activity: MainActivity, graphId: Int) {
        StartTest.runLooperUntil { StartTest.shown(activity.supportFragmentManager, RalbeZaFragment::class.java)?.binding != null }
        val bar = StartTest.shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.bottomNavigation
        bar.findViewById<View>(graphId)!!.performClick()
    }

    /** The resumed screen of [type], once it shows (30 s at most). */
    fun <F : Fragment> waitFor(activity: MainActivity, type: Class<F>): F {
        StartTest.runLooperUntil { StartTest.shown(activity.supportFragmentManager, type)?.view?.isShown == true }
        return StartTest.shown(activity.supportFragmentManager, type)!!
    }

    fun <F : Fragment> find(fm: FragmentManager, type: Class<F>): F? =
        fm.fragments.filterIsInstance(type).firstOrNull() ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /** Draws a window (the activity's, or a sheet's dialog's) into target/pictures/[name].png (look at it). */
    fun picture(root: View, name: String) {
        idle()
        StartSupport.picture(root, name)
    }

    /** No map runs here: a map whose calls go to [answer] by method name, with the camera and pin factories set to stand-ins that wrap what they are given. */
    fun fakeMap(answer: (String, Array<Any?>) -> Any?): GoogleMap {
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { _, args -> ObjectWrapper.wrap(args[0] as LatLng) })
        BitmapDescriptorFactory.zza(fake(com.google.android.gms.internal.maps.zzi::class.java) { _, _ -> ObjectWrapper.wrap("pin") })
        return GoogleMap(fake(IGoogleMapDelegate::class.java, answer))
    }

    /** An object of the interface [type] whose calls go to [answer] by method name. */
    fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: arrayOf()) })
}
