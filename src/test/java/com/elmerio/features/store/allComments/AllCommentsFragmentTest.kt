package com.elmerio.features.store.allComments

import androidx.core.os.bundleOf
import app.util.AppComponent
import com.elmerio.utils.AppConfig
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.models.ProductsCategory
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import commentsheet.AllCommentsSortType
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A product's comments screen lists a comment the customer posted on that product. */
@RunWith(RobolectricTestRunner::class)
class AllCommentsFragmentTest {

    @After
    fun stop() = StartSupport.stop()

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

    /** A product's all-comments sheet: its Sort opens the sheet of the orders it was given; the one picked lists the comments again in that order. */
    @Test
    fun theSheetsSortListsTheCommentsInThePickedOrder() {
        StartSupport.startOnSeed { seed -> seed.add("comments", JsonArray().apply { listOf("Heats fast", "Good spout").forEachIndexed { i, text ->
            add(JsonParser.parseString("""{"id": ${i + 1}, "type": "products", "target": 103, "user": 2, "rating": 0, "content": "$text", "date": "2026-01-0${i + 1}", "status": "approved", "likes": []}"""))
        } }) }
        val activity = startAndWaitForMain()
        // Nothing in the app's graphs opens the product sheet yet; it is shown the way a sheet is.
        val sheet = AllCommentsSheetFragment().apply { arguments = bundleOf("type" to AllCommentsSortType.Product, "id" to 103L,
            "sort_options" to arrayListOf(ProductsCategory.SortOption(id = "latest", name = "Newest"), ProductsCategory.SortOption(id = "oldest", name = "Oldest"))) }
        sheet.show(activity.supportFragmentManager, "AllCommentsSheetFragment")
        val listed = { sheet.commentsAdapter.snapshot().items.map { it.content } }
        runLooperUntil { listed() == listOf("Good spout", "Heats fast") }
        CatalogSupport.tap(sheet.binding!!.arrangeSort.binding.tabLayout)
        val sorts = { sheet.childFragmentManager.findFragmentByTag("SortingSheetFragment") as SortingSheetFragment? }
        runLooperUntil { sorts()?.binding?.radioGroup?.childCount == 2 }
        sorts()!!.binding!!.radioGroup.getChildAt(1).performClick()
        runLooperUntil { listed() == listOf("Heats fast", "Good spout") }
        assertEquals(listOf("Heats fast", "Good spout"), listed())
    }
}
