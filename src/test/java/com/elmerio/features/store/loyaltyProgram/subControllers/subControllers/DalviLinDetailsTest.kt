package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.loyalty.PrizeView

/**
 * A prize's points on the loyalty screen open the prize's details, which list the products the
 * prize applies to, as the stand-in has them.
 */
@RunWith(RobolectricTestRunner::class)
class DalviLinDetailsTest {

    @After
    fun stop() = StartSupport.stop()

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.children?.flatMap { all(it, type) }?.toList() ?: emptyList())

    /** Opens the loyalty screen from home, taps the one prize under its rewards tab and returns the product names that its details list shows. */
    private fun prizeProductNames(activity: MainActivity): List<String> {
        homeTab(activity).navigate(R.id.loyaltyFragment)

        var prizes: List<PrizeView> = emptyList()
        runLooperUntil {
            // The prizes are under the rewards tab, the second of the top tabs.
            val binding = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)?.binding
            binding?.firstTabs?.takeIf { it.tabCount == 2 && it.selectedTabPosition != 1 }?.getTabAt(1)?.view?.performClick()
            prizes = binding?.secondaryList?.takeIf { it.visibility == View.VISIBLE }?.let { all(it, PrizeView::class.java) }.orEmpty()
            prizes.isNotEmpty()
        }
        prizes.single().binding.pointsView.performClick()

        var names: List<String> = emptyList()
        runLooperUntil {
            val details = shown(activity.supportFragmentManager, DalviLinDetailsFragment::class.java)
            val list = details?.binding?.rvPrizeDetails
            names = list?.let { all(it, TextView::class.java) }.orEmpty().filter { it.id == R.id.productCell2Title }.map { it.text.toString() }
            names.isNotEmpty()
        }
        return names
    }

    @Test
    fun prizeDetailsShowTheProductsItAppliesTo() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        assertEquals(listOf("Ethiopia Beans"), prizeProductNames(activity))
        val details = shown(activity.supportFragmentManager, DalviLinDetailsFragment::class.java)!!
        assertEquals("15 SAR off an order of beans", details.binding!!.descriptionView.text.toString())
        // The terms' amounts carry the shown currency (the seed's prize: 50 minimum order).
        assertEquals("50 SAR", details.binding!!.termsMinOrderAmount.binding.amountView.text.toString().filter { it.code !in 0x202a..0x202c })
    }

    @Test
    fun prizeWithOnlyExcludedProductsListsThem() {
        StartSupport.startOnSeed { seed ->
            val item = seed.getAsJsonObject("loyalty").getAsJsonArray("prizes")[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject
            item.add("excluded_product_ids", item.remove("included_product_ids"))
        }
        val activity = startAndWaitForMain()
        assertEquals(listOf("Ethiopia Beans"), prizeProductNames(activity))
    }
}
