/*
 * Checks the home page's blog section, the blogs list, an article screen and a tag's article list,
 * all fed by a seed that openHome extends. openHome appends a blog section to the home page and
 * adds a second tag. It also adds a second article carrying both tags and three comments on that
 * article, one of them pending. It then launches the app and scrolls until the section's first
 * card is bound. Each test taps through with CatalogSupport.tap, which sends real down and up
 * touch events. It fetches each screen with waitFor, asserts on adapters, bindings and layout, and
 * saves pictures.
 */
package com.elmerio.features.store.blogArticle

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CommentsAdapter
import app.home.sections.HorizontalSectionHolder
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.CatalogSupport.json
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import com.elmerio.models.Comment
import handlers.ActionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A home page with a blog section shows the store's newest articles, and its "show all" lists them; a card opens its article with its
 * content, its published comments (a comment waiting for review stays out) and its tags; a tag lists the
 * articles of that tag, and going back shows the article again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BlogSectionAndArticleTest {

    /**
     * Stops the backend and clears the seed property after each test.
     */
    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun theHomesBlogSectionListsTheNewestArticles() {
        val (activity, section) = openHome()
        // The added article comes ahead of the seed's own article, "Brewing with a kettle".
        assertEquals(listOf("Cold brew at home", "Brewing with a kettle"), section.sectionAdapter.items.map { (it as BlogArticle).name })
        // The section's title comes from the "title" setting of the seeded section.
        assertEquals("From the blog", section.binding.autoTextSizeView.text.toString())
        CatalogSupport.picture(activity.window.decorView, "home-blog-section")

        // Its "show all" lists every article, one row each.
        CatalogSupport.tap(section.binding.titleTextView)
        val blogs = CatalogSupport.waitFor(activity, BlogsFragment::class.java)
        runLooperUntil { blogs.blogsAdapter.snapshot().items.map { it.name } == listOf("Cold brew at home", "Brewing with a kettle") }
        assertEquals(listOf("Cold brew at home", "Brewing with a kettle"), blogs.blogsAdapter.snapshot().items.map { it.name })
        CatalogSupport.picture(activity.window.decorView, "blogs-list")
    }

    @Test
    fun anArticleShowsItsContentCommentsAndTagsAndATagListsItsArticles() {
        val (activity, section) = openHome()
        // The first card is the added article, "Cold brew at home", so the article screen shows
        // its content and comments.
        CatalogSupport.tap(section.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val article = CatalogSupport.waitFor(activity, BlogArticleFragment::class.java)
        val comments = { (article.commentsBinding?.listView?.adapter as CommentsAdapter?)?.items?.map { (it as Comment).content } }
        // Comment 2 ("Tried it") precedes comment 1 ("Great guide"). Comment 3 is pending, so it
        // must not appear at all.
        runLooperUntil { article.binding?.footerTextView?.text?.toString() == "Cold brew at home" && comments() == listOf("Tried it", "Great guide") }
        assertTrue(shadowOf(article.binding!!.webView).lastLoadDataWithBaseURL.data.contains("coarse coffee"))
        assertEquals(listOf("Tried it", "Great guide"), comments())
        // Waits for the second comment row to be laid out, so the picture shows both comments.
        runLooperUntil { article.commentsBinding!!.listView.findViewHolderForAdapterPosition(1) != null }
        val tags = article.binding!!.productsRecycler
        // The article's tag ids [1, 2] give the seed's tag "brewing" followed by the added tag
        // "cold".
        assertEquals(listOf("brewing", "cold"), (tags.adapter as ActionHandler).items.map { (it as BlogTag).name })
        CatalogSupport.picture(activity.window.decorView, "blog-article")
        // The comment field's sign-in link sits under the field, not over its hint.
        val cell = article.sendCommentCell!!.binding
        assertTrue(cell.loginButton.top >= cell.commentContainer.bottom)

        runLooperUntil { tags.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is "cold", which only the added article carries, so the tag's list holds that
        // one article.
        CatalogSupport.tap(tags.findViewHolderForAdapterPosition(1)!!.itemView)
        val tagged = CatalogSupport.waitFor(activity, BlogsByTagFragment::class.java)
        runLooperUntil { tagged.blogsAdapter.itemCount > 0 }
        assertEquals(listOf("Cold brew at home"), tagged.blogsAdapter.snapshot().items.map { it.name })
        runLooperUntil { tagged.binding!!.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // A list with zero height would show no rows even with items loaded.
        assertTrue("the tag's list has no height", tagged.binding!!.recyclerView.height > 0)
        CatalogSupport.picture(activity.window.decorView, "blogs-by-tag")

        // Going back must show the article again; it is looked up anew rather than reused from
        // `article`.
        activity.onBackPressedDispatcher.onBackPressed()
        val again = CatalogSupport.waitFor(activity, BlogArticleFragment::class.java)
        runLooperUntil { again.binding?.footerTextView?.text?.toString() == "Cold brew at home" }
        assertEquals("Cold brew at home", again.binding!!.footerTextView.text.toString())
    }

    /** A tag's articles (brewing: both) show as a list filling the screen, with no search field over it and no empty state beside the rows. */
    @Test
    fun aTagsArticlesFillTheScreenWithNoSearchField() {
        // Taps tag 0, "brewing", which both articles carry, so the list gets two rows; the test
        // waits for row 1.
        val (activity, section) = openHome()
        CatalogSupport.tap(section.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val tags = CatalogSupport.waitFor(activity, BlogArticleFragment::class.java).binding!!.productsRecycler
        runLooperUntil { tags.findViewHolderForAdapterPosition(0) != null }
        CatalogSupport.tap(tags.findViewHolderForAdapterPosition(0)!!.itemView)
        val b = CatalogSupport.waitFor(activity, BlogsByTagFragment::class.java).binding!!
        runLooperUntil { b.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // No EditText that is shown may exist anywhere under the screen's root.
        assertEquals(emptyList<View>(), (b.root as ViewGroup).descendants.filter { it is EditText && it.isShown }.toList())
        // The empty state and the animation are hidden, and the refresh layout is as tall as the
        // whole screen.
        assertEquals(listOf(false, false, b.root.height), listOf(b.emptyStateView.isShown, b.animationView.isShown, b.refreshLayout.height))
    }

    /** Starts on a seed whose home has a blog section, a newer article with two tags, its comments; the home's blog row. */
    private fun openHome(): Pair<MainActivity, HorizontalSectionHolder> {
        // The blog section is appended to the end of the seed's home page list, and it is titled
        // "From the blog".
        CatalogSupport.startBackend {
            getAsJsonArray("homepage").add(json("""{"type": "blog", "settings": {"title": "From the blog"}}"""))
            getAsJsonObject("blog").getAsJsonArray("tags").add(json("""{"id": 2, "name": "cold"}"""))
            getAsJsonObject("blog").getAsJsonArray("articles").add(json("""{"id": 2, "name": "Cold brew at home", "summary": "Steep overnight",
                "description": "<p>Mix coarse coffee with cold water.</p>", "author": "Store team", "created_at": "2026-02-01",
                "image": "https://cdn.store.example/a2.png", "category": 1, "tags": [1, 2]}"""))
            // Comments 1 and 2 are approved and comment 3 is pending; all three target article 2.
            add("comments", json("""[{"id": 1, "type": "blog", "target": 2, "user": 1, "content": "Great guide", "status": "approved", "date": "2026-02-02"},
                {"id": 2, "type": "blog", "target": 2, "user": 2, "content": "Tried it", "status": "approved", "date": "2026-02-03"},
                {"id": 3, "type": "blog", "target": 2, "user": 2, "content": "Buy cheap beans here", "status": "pending", "date": "2026-02-04"}]"""))
        }
        val activity = startAndWaitForMain()
        // The home page's list, which holds one view holder per home section.
        val list = CatalogSupport.waitFor(activity, HomePageFragment::class.java).binding!!.recyclerView
        // Only bound view holders are found, so this yields null until the blog section has been
        // scrolled into view.
        val section = {
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.findViewHolderForAdapterPosition(it) as? HorizontalSectionHolder }
        }
        // Stops once the list has at least 5 items and the section's first card is bound.
        // Otherwise `false.also` scrolls to the last item and returns false, so polling goes on.
        runLooperUntil { (list.adapter?.itemCount ?: 0) >= 5 && section()?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null ||
            false.also { list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1) } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Returns the activity together with the bound blog section's holder.
        return activity to section()!!
    }
}
