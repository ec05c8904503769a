package com.elmerio.features.store.allComments

import androidx.core.os.bundleOf
import app.util.AppComponent
import com.elmerio.utils.AppConfig
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A product's comments screen lists a comment the customer posted on that product. */
@RunWith(RobolectricTestRunner::class)
class AllCommentsFragmentTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun listsThePostedComment() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        runBlocking { component.provideCategoriesRepository().productApi.addProductComment(101, hashMapOf("comment" to "Lovely tea")) }
        // Nothing in the app's graphs opens this screen yet; it is shown the way a fragment is added.
        val screen = AllCommentsFragment().apply { arguments = bundleOf("is_product" to true, "id" to 101L) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val listed = { shown(activity.supportFragmentManager, AllCommentsFragment::class.java)?.adapter?.snapshot()?.items?.any { it.content == "Lovely tea" } == true }
        runLooperUntil(listed)
        assertTrue(listed())
    }
}
