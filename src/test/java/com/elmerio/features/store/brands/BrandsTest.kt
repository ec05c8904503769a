package com.elmerio.features.store.brands

import androidx.fragment.app.commitNow
import app.brandlist.ActionHandler
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.homePage.HomePageFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The brands screen, placed where the home page puts it, takes the seed's brands from `GET brands` into its list. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun listsTheSeedBrands() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val brands = seed.getAsJsonArray("brands").map { it.asJsonObject.get("name").asString }
        var home: HomePageFragment? = null
        StartTest.runLooperUntil { home = CatalogSupport.find(activity.supportFragmentManager, HomePageFragment::class.java); home?.view != null }
        val screen = BrandsFragment()
        home!!.childFragmentManager.commitNow(allowStateLoss = true) { replace(R.id.brandsContainer, screen) }
        var shown = emptyList<String>()
        StartTest.runLooperUntil {
            shown = (screen.binding?.list?.adapter as? ActionHandler)?.items?.mapNotNull { it.name }.orEmpty()
            shown.containsAll(brands)
        }
        assertEquals(brands, shown)
    }
}
