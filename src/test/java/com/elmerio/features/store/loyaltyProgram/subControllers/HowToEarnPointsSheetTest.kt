package com.elmerio.features.store.loyaltyProgram.subControllers

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ui.loyalty.PointViewHolder
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loyalty screen lists the stand-in's ways to earn points; a point's action opens the
 * how-to-earn sheet with that point's steps and conditions.
 */
@RunWith(RobolectricTestRunner::class)
class HowToEarnPointsSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun pointActionShowsHowToEarnIt() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.loyaltyFragment)

        var row: PointViewHolder? = null
        runLooperUntil {
            val list = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)
                ?.binding?.primaryList
            row = list?.getChildAt(0)?.let { list.getChildViewHolder(it) as PointViewHolder }
            row != null
        }
        assertEquals("Buy", row!!.binding.titleText.text.toString())
        row!!.binding.actionText.performClick()

        val loyalty = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)!!
        var sheet: HowToEarnPointsSheetFragment? = null
        var ways: List<String> = emptyList()
        runLooperUntil {
            sheet = loyalty.childFragmentManager.findFragmentByTag("HowToEarnPointsSheetFragment") as? HowToEarnPointsSheetFragment
            ways = (sheet?.binding?.rvExchangePoints as ViewGroup?)?.children?.map { (it as TextView).text.toString() }?.toList().orEmpty()
            ways.size == 2
        }
        assertEquals("Buy", sheet!!.binding!!.name.text.toString())
        assertEquals("the ways are over the name, or the close icon has no size", true, sheet!!.binding!!.name.bottom <= sheet!!.binding!!.rvExchangePoints.top && sheet!!.binding!!.endIcon.width > 0)
        assertEquals("Add products to the cart", ways[0])
        assertEquals(true, ways[1].startsWith("Order from the app (+1"))
    }
}
