/*
 * Exercises the blog article screen against the local store backend in three tests. The first test
 * posts comments and a like as a signed-in customer, then checks the "view all" sheet and the
 * backend's like count over HTTP. The second test seeds comments and checks which parts of the
 * article's sheet stay hidden. The third test starts as a guest and signs in from the article.
 * Each test opens the blogs list through the home tab and invokes the adapter's click callback for
 * an article. It then polls with runLooperUntil until the fragment's bindings show the expected
 * state.
 */
package com.elmerio.features.store.blogArticle

import android.widget.EditText
import app.adapters.CommentsAdapter
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.models.Comment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * An article opened from the blogs list shows the stand-in's article; the signed-in customer's
 * comments are posted to the stand-in and come back in the article's comments and in its "view all" sheet, and a
 * like is counted there.
 */
@RunWith(RobolectricTestRunner::class)
class BlogArticleTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun articleFromTheBlogsListTakesACommentAndALike() {
        // The port is kept because the test later reads the article straight from the backend to
        // count likes.
        val port = StoreBackend.start(0)
        AppStyleConfig.baseUrl = "http://127.0.0.1:$port/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.blogsFragment)
        val blogs = { shown(activity.supportFragmentManager, BlogsFragment::class.java)?.blogsAdapter }
        runLooperUntil { (blogs()?.itemCount ?: 0) > 0 }
        // Picks the article by name, so the test does not depend on the list's order.
        blogs()!!.onItemClick!!(blogs()!!.snapshot().items.first { it.name == "Brewing with a kettle" })

        val screen = { shown(activity.supportFragmentManager, BlogArticleFragment::class.java) }
        // Waits for the comment cell as well as the title, because the cell is used right after.
        runLooperUntil { screen()?.binding?.footerTextView?.text?.toString() == "Brewing with a kettle" && screen()?.sendCommentCell != null }
        val binding = screen()!!.binding!!
        assertEquals("Brewing with a kettle", binding.footerTextView.text.toString())
        // The shadow records the HTML last passed to loadDataWithBaseURL, which shows that the
        // article's body reached the web view.
        assertTrue(shadowOf(binding.webView).lastLoadDataWithBaseURL.data.contains("Start at 93C..."))

        val cell = screen()!!.sendCommentCell!!
        // Typing waits until the field accepts input.
        runLooperUntil { cell.binding.commentInput.isEnabled }
        // Reads the article's inline comment list, casting each item to Comment to get its text.
        val comments = { (screen()?.commentsBinding?.listView?.adapter as CommentsAdapter?)?.items?.map { (it as Comment).content } }
        val sent = listOf("Lovely guide", "Tried it today", "Works well")
        // Each send waits until its text is the first item, so the newest comment comes first:
        // after the three sends the list reads "Works well", "Tried it today", "Lovely guide",
        // which is sent.reversed().
        for (text in sent) {
            (cell.binding.commentInput as EditText).setText(text)
            cell.binding.sendButton.performClick()
            runLooperUntil { comments()?.firstOrNull() == text }
        }
        assertEquals(sent.reversed(), comments())

        // "View all" opens the comments sheet with every comment of the article.
        screen()!!.commentsBinding!!.countTextView.performClick()
        // The sheet is a child of the article fragment, found by the tag it is shown with.
        val sheet = { screen()?.childFragmentManager?.findFragmentByTag("AllCommentsSheetFragment") as AllCommentsSheetFragment? }
        val listed = { sheet()?.commentsAdapter?.snapshot()?.items?.map { it.content } }
        // The sheet's paged adapter must list the same three comments, newest first.
        runLooperUntil { listed() == sent.reversed() }
        assertEquals(sent.reversed(), listed())
        // The sheet places its title above the comments; an article's comments offer no sort, and the sheet's writing cell, which it doesn't wire, stays hidden.
        val all = sheet()!!.binding!!
        // Waits until all three rows are laid out, so the layout checks below compare real
        // positions.
        runLooperUntil { all.recyclerView.childCount == sent.size }
        // The title's bottom at or above the list's top means the title sits above the comments.
        assertTrue(all.recyclerView.childCount == sent.size && all.textView.text.toString() == "Comments" && all.textView.bottom <= all.recyclerView.top)
        assertTrue("a dead Sort or writing cell shows", !all.arrangeSort.binding.tabLayout.isShown && !all.sendComment.isShown)
        // Closes the sheet, so the like below is clicked on the article itself.
        sheet()!!.dismiss()

        binding.ordersView.performClick()
        // Fetches the article from the backend's articles endpoint and reads data.likes_count; one
        // click should make it 1.
        val likes = { JsonParser.parseString(URL("http://127.0.0.1:$port/store/v1/blog/articles/1").readText()).asJsonObject.getAsJsonObject("data").get("likes_count").asInt }
        runLooperUntil { likes() == 1 }
        assertEquals(1, likes())
    }

    /** An article's all-comments sheet shows no rating summary and no list/grid switch, which nothing fills or handles there. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun anArticlesCommentsSheetShowsNoEmptySummaryNorDeadSwitch() {
        // Uses the account test kit's seed start, which clears the seed property as soon as the
        // backend has started. It adds three approved blog comments on article 1, with ids 1 to 3,
        // joined into one JSON array. No one signs in here.
        com.elmerio.features.store.startOnSeed { seed -> seed.add("comments", JsonParser.parseString((1..3).joinToString(",", "[", "]") {
            """{"id": $it, "type": "blog", "target": 1, "user": 1, "content": "Note $it", "status": "approved", "date": "2026-02-0$it"}""" }).asJsonArray) }
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.blogsFragment)
        val blogs = { shown(activity.supportFragmentManager, BlogsFragment::class.java)?.blogsAdapter }
        runLooperUntil { (blogs()?.itemCount ?: 0) > 0 }
        blogs()!!.onItemClick!!(blogs()!!.snapshot().items.first())
        val screen = { shown(activity.supportFragmentManager, BlogArticleFragment::class.java) }
        runLooperUntil { screen()?.commentsBinding?.countTextView?.isShown == true }
        screen()!!.commentsBinding!!.countTextView.performClick()
        val sheet = { screen()?.childFragmentManager?.findFragmentByTag("AllCommentsSheetFragment") as AllCommentsSheetFragment? }
        // Three laid-out rows mean the seeded comments have all arrived.
        runLooperUntil { (sheet()?.binding?.recyclerView?.childCount ?: 0) == 3 }
        val all = sheet()!!.binding!!
        // Saves a picture of the sheet's window for viewing.
        com.elmerio.features.store.picture(all.root, "blog-all-comments-sheet")
        // isShown is false if the view or any of its ancestors is not visible.
        assertTrue("an empty rating summary or a dead list/grid switch shows", !all.ratingBreakdown.isShown && !all.arrangeSort.binding.arrangeTabView.isShown)
    }

    /** A guest's "Sign in to comment" opens the sign-in; signed in and back on the article, its field takes a comment. */
    @Test
    fun aGuestSignedInFromTheArticleCommentsAtOnce() {
        // No sign-in here: the article opens for a guest, so the cell shows its sign-in button.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.blogsFragment)
        val blogs = { shown(activity.supportFragmentManager, BlogsFragment::class.java)?.blogsAdapter }
        runLooperUntil { (blogs()?.itemCount ?: 0) > 0 }
        blogs()!!.onItemClick!!(blogs()!!.snapshot().items.first { it.name == "Brewing with a kettle" })
        val screen = { shown(activity.supportFragmentManager, BlogArticleFragment::class.java) }
        val cell = { screen()?.sendCommentCell }
        runLooperUntil { cell()?.binding?.loginButton?.isShown == true }
        cell()!!.binding.loginButton.performClick()
        // The sign-in screen must appear before the customer is signed in.
        runLooperUntil { shown(activity.supportFragmentManager, LoginFragment::class.java) != null }
        signInSeededCustomer()
        // Back on the same article without reopening it, the cell must be shown and enabled.
        runLooperUntil { cell()?.isShown == true && cell()!!.binding.commentInput.isEnabled }
        assertTrue("the field stayed closed after the sign-in", cell()!!.isShown && cell()!!.binding.commentInput.isEnabled)
        (cell()!!.binding.commentInput as EditText).setText("Signed in and said")
        cell()!!.binding.sendButton.performClick()
        val comments = { (screen()?.commentsBinding?.listView?.adapter as CommentsAdapter?)?.items?.map { (it as Comment).content } }
        // The new comment must come first in the article's list.
        runLooperUntil { comments()?.firstOrNull() == "Signed in and said" }
        assertEquals("Signed in and said", comments()?.firstOrNull())
    }
}
