package com.elmerio.features.store.blogs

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

/**
 * The blogs screen, opened from a tab's graph, lists the store's articles from the stand-in (newest
 * first) and shows the blog's categories as tabs after the "all" tab.
 */
@RunWith(RobolectricTestRunner::class)
class BlogsListTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun theScreenListsTheStoresArticles() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.home_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.blogsFragment)
        val screen = { tab.childFragmentManager.primaryNavigationFragment as? BlogsFragment }
        runLooperUntil { (screen()?.blogsAdapter?.itemCount ?: 0) > 0 && (screen()?.binding?.tabLayout?.tabCount ?: 0) > 0 }

        val blog = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject.getAsJsonObject("blog")
        val titles = blog.getAsJsonArray("articles").map { it.asJsonObject }.sortedByDescending { it.get("id").asLong }.map { it.get("name").asString }
        assertEquals(titles, screen()!!.blogsAdapter.snapshot().items.map { it.name })
        // The list lays its rows out: the newest article's row is on screen.
        val list = screen()!!.binding!!.mainRecyclerView
        runLooperUntil { list.childCount > 0 }
        fun texts(v: android.view.View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        org.junit.Assert.assertTrue(titles[0] in texts(list.getChildAt(0)))
        val tabs = screen()!!.binding!!.tabLayout
        val categories = blog.getAsJsonArray("categories").map { it.asJsonObject.get("name").asString }
        assertEquals(categories, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag }.filterIsInstance<com.elmerio.models.CustomBlogsModel.BlogCategory>()
            .filter { it.id != null }.map { it.name })
    }
}
