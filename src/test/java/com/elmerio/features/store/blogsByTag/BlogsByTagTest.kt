package com.elmerio.features.store.blogsByTag

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The articles of a blog tag: opened with a tag of the stand-in's blog, it lists exactly the articles carrying it. */
@RunWith(RobolectricTestRunner::class)
class BlogsByTagTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun theScreenListsTheTagsArticles() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.home_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val blog = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject.getAsJsonObject("blog")
        val tag = blog.getAsJsonArray("tags")[0].asJsonObject
        tab.navController.navigate(R.id.blogsByTagFragment, bundleOf("tag_id" to tag.get("id").asString))
        val screen = { tab.childFragmentManager.primaryNavigationFragment as? BlogsByTagFragment }
        runLooperUntil { (screen()?.blogsAdapter?.itemCount ?: 0) > 0 }

        val tagged = blog.getAsJsonArray("articles").map { it.asJsonObject }
            .filter { a -> a.getAsJsonArray("tags").any { it.asLong == tag.get("id").asLong } }
            .sortedByDescending { it.get("id").asLong }.map { it.get("name").asString }
        assertEquals(tagged, screen()!!.blogsAdapter.snapshot().items.map { it.name })
    }
}
