package com.elmerio.features.store.brandDetails

import androidx.fragment.app.commitNow
import app.brandlist.ActionHandler
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productlist.ProductListAdapter
import java.io.File

/** A brand tapped in the brands list opens its details, which list the stand-in's products of that brand. */
@RunWith(RobolectricTestRunner::class)
class BrandDetailsTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun showsTheBrandsProducts() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        var home: HomePageFragment? = null
        StartTest.runLooperUntil { home = CatalogSupport.find(activity.supportFragmentManager, HomePageFragment::class.java); home?.view != null }
        val brands = BrandsFragment()
        home!!.childFragmentManager.commitNow(allowStateLoss = true) { replace(R.id.brandsContainer, brands) }
        var list: ActionHandler? = null
        StartTest.runLooperUntil { list = brands.binding?.list?.adapter as? ActionHandler; list?.items?.isNotEmpty() == true }
        val brand = list!!.items.first { it.id == "2" }
        list!!.callback!!.invoke(brand)

        val expected = seed.getAsJsonArray("products").map { it.asJsonObject }
            .filter { it.get("brand").asLong == 2L }.map { it.get("name").asString }
        var shown = emptyList<String?>()
        StartTest.runLooperUntil {
            val screen = StartTest.shown(activity.supportFragmentManager, BrandDetailsFragment::class.java)
            val adapter = screen?.binding?.recyclerView?.adapter as? ProductListAdapter
            shown = adapter?.products?.map { it.name }.orEmpty()
            shown.isNotEmpty()
        }
        assertEquals(expected, shown)
    }
}
