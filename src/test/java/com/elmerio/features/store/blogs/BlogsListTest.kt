package com.elmerio.features.store.blogs

import androidx.navigation.fragment.NavHostFragment
import app.blog.holder.ivArticleImage
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.CatalogSupport.json
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The blogs screen, opened from a tab's graph, lists the store's articles from the stand-in (newest
 * first) and shows the blog's categories as tabs after the "all" tab, in the schema's colours; a touch on a tab lists its category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BlogsListTest {

    @After
    fun stop() = CatalogSupport.stop()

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
        // The tabs take the schema's category bar colours: the selected "All" apart from the others, none white on the white screen.
        val colours = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as android.widget.TextView).currentTextColor }
        org.junit.Assert.assertTrue("$colours", tabs.selectedTabPosition == 0 && colours[0] != colours[1] && android.graphics.Color.WHITE !in colours)
    }

    /** A finger on a category tab, through the window, lists that category's articles (nothing empty lies over the tabs). */
    @Test
    fun aTouchOnACategoryTabListsItsArticles() {
        CatalogSupport.startBackend {
            getAsJsonObject("blog").getAsJsonArray("categories").add(json("""{"id": 2, "name": "Recipes"}"""))
            getAsJsonObject("blog").getAsJsonArray("articles").add(json("""{"id": 2, "name": "Iced tea", "summary": "Cold", "description": "Steep overnight",
                "author": "Store team", "created_at": "2026-02-01", "image": "https://cdn.store.example/a2.png", "category": 2, "tags": []}"""))
        }
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.blogsFragment)
        val screen = { shown(activity.supportFragmentManager, BlogsFragment::class.java) }
        val listed = { screen()?.blogsAdapter?.snapshot()?.items?.map { it.name } }
        runLooperUntil { listed()?.size == 2 && screen()?.binding?.tabLayout?.tabCount == 3 }
        val tabs = screen()!!.binding!!.tabLayout
        CatalogSupport.tap((0 until 3).map { tabs.getTabAt(it)!! }.first { (it.tag as? com.elmerio.models.CustomBlogsModel.BlogCategory)?.name == "Recipes" }.view)
        runLooperUntil { listed() == listOf("Iced tea") }
        assertEquals(listOf("Iced tea"), listed())
        CatalogSupport.picture(activity.window.decorView, "blogs-category-tab")
    }

    /** Scrolled down, a row taken over from an article with a picture shows none of it for an article without one. */
    @Test
    fun aRowOfAnArticleWithoutAPictureShowsNoneOfAnEarlierArticles() {
        val red = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg=="
        CatalogSupport.startBackend {
            // Newest first: articles 31 to 22 with a picture, 21 to 2 without (more than the screen and its ten kept rows).
            (2..31).forEach { id -> getAsJsonObject("blog").getAsJsonArray("articles").add(json("""{"id": $id, "name": "Article $id", "summary": "S",
                "description": "D", "author": "Store team", "created_at": "2026-02-01", ${if (id >= 22) "\"image\": \"$red\", " else ""}"category": 1, "tags": []}""")) }
        }
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.blogsFragment)
        val screen = { shown(activity.supportFragmentManager, BlogsFragment::class.java) }
        runLooperUntil { (screen()?.blogsAdapter?.itemCount ?: 0) >= 10 && screen()?.binding?.mainRecyclerView?.findViewHolderForAdapterPosition(0) != null }
        val list = screen()!!.binding!!.mainRecyclerView
        fun picture(position: Int) = ((list.findViewHolderForAdapterPosition(position) as? app.blog.holder.BlogArticleViewHolder)?.binding?.ivArticleImage?.drawable
            as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(0, 0)
        runLooperUntil { picture(0) == android.graphics.Color.RED }
        assertEquals(android.graphics.Color.RED, picture(0))
        // Scrolled a row's height at a time, so rows leaving the top are taken again for those coming in.
        runLooperUntil { list.scrollBy(0, list.height / 6); list.adapter!!.itemCount == 31 && list.findViewHolderForAdapterPosition(30) != null }
        val withoutPicture = (0 until 31).filter { screen()!!.blogsAdapter.snapshot()[it]!!.image == null && list.findViewHolderForAdapterPosition(it) != null }
        org.junit.Assert.assertTrue(withoutPicture.isNotEmpty())
        // None of them shows the red picture of an article shown before.
        assertEquals(emptyList<Int>(), withoutPicture.filter { picture(it) == android.graphics.Color.RED })
    }
}
