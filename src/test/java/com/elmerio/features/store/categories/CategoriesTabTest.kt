package com.elmerio.features.store.categories

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.categories2.StoreCategoryAdapter
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.picture as snap
import java.io.File

/**
 * The categories tab, hosted as the tab host hosts it (a nav host on categories_navigation), lists
 * the store's categories from the stand-in; a parent row opens to show its sub-categories, and a
 * category without sub-categories opens its products.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CategoriesTabTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun theTabListsTheStoresCategories() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val screen = { tab.childFragmentManager.primaryNavigationFragment as? DefaultCategoriesFragment }
        val list = { screen()?.view?.findViewById<RecyclerView>(R.id.recyclerView4) }
        runLooperUntil { (list()?.adapter?.itemCount ?: 0) > 0 }

        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val names = seed.getAsJsonArray("categories").map { it.asJsonObject.get("name").asString }
        val adapter = list()!!.adapter as StoreCategoryAdapter
        // The store's offers entry leads the list, then the store's categories in order, then its brands entry.
        assertEquals("offers", adapter.items[0].id)
        assertEquals(names + "Brands", adapter.items.drop(1).map { it.name })

        // The first category has sub-categories: a tap on its row opens its nested list.
        runLooperUntil { list()!!.findViewHolderForAdapterPosition(1) != null }
        val row = list()!!.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        runLooperUntil { adapter.items[1].isOpen }
        snap(activity.window.decorView, "categories-tab")
        val nested = row.findViewById<RecyclerView>(R.id.rvSubCategory)!!
        assertEquals(View.VISIBLE, nested.visibility)
        val children = seed.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("children").map { it.asJsonObject.get("name").asString }
        assertEquals(children, (nested.adapter as StoreCategoryAdapter).items.drop(1).map { it.name })

        // A category without sub-categories opens its products, asked for by its number.
        val leaf = adapter.items.indexOfFirst { it.items.isNullOrEmpty() && it.id != "offers" }
        runLooperUntil { list()!!.findViewHolderForAdapterPosition(leaf) != null }
        list()!!.findViewHolderForAdapterPosition(leaf)!!.itemView.performClick()
        runLooperUntil { tab.navController.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals(R.id.productsCategoryFragment, tab.navController.currentDestination?.id)
        assertEquals(adapter.items[leaf].numId.toString(), tab.navController.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }
}
