/*
 * Checks that the article screen's like button flips the article's id in the app's liked-articles
 * data store, first on and then off. The customer signs in, the test opens the blogs list from the
 * home tab, and it invokes the first row's click callback. It waits for the article's title, taps
 * the like button twice, and polls the data store after each tap.
 */
package com.elmerio.features.store.blogArticle

import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.blogs.BlogsFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The article's like button: the stand-in's answer to a like, then to an unlike, is taken (the article is kept liked, then not). */
@RunWith(RobolectricTestRunner::class)
class BlogArticleLikeTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun likeAndUnlikeAreKeptByTheApp() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.blogsFragment)
        val blogs = { shown(activity.supportFragmentManager, BlogsFragment::class.java)?.blogsAdapter }
        runLooperUntil { (blogs()?.itemCount ?: 0) > 0 }
        // Calls the adapter's click callback directly with the first loaded article instead of
        // tapping a row.
        blogs()!!.onItemClick!!(blogs()!!.snapshot().items.first())
        val screen = { shown(activity.supportFragmentManager, BlogArticleFragment::class.java) }
        // A non-empty footer text means the article has been loaded.
        runLooperUntil { screen()?.binding?.footerTextView?.text?.isNotEmpty() == true }
        // Reads the first value of the liked-ids flow and checks whether it holds article 1.
        val liked = { call { screen()!!.likedBlogsDataStore.likedBlogsIdFlow.first() }.contains(1L) }

        // The change lands asynchronously, so each tap is followed by a wait.
        screen()!!.binding!!.ordersView.performClick()
        runLooperUntil { liked() }
        assertTrue(liked())

        screen()!!.binding!!.ordersView.performClick()
        runLooperUntil { !liked() }
        assertFalse(liked())
    }
}
