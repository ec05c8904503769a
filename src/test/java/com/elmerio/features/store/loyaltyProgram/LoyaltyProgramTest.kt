package com.elmerio.features.store.loyaltyProgram

import androidx.navigation.fragment.NavHostFragment
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.models.LoyaltyProgram
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loyalty program as the account tab opens it: the stand-in's program (its name and how points
 * are earned) on the card, and the prize groups starting with "all".
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun loyaltyScreenShowsTheStoresProgram() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.loyaltyFragment)
        var loyalty: LoyaltyProgramFragment? = null
        runLooperUntil {
            loyalty = tab.childFragmentManager.fragments.firstOrNull() as? LoyaltyProgramFragment
            loyalty?.binding?.actionView?.text?.isNotEmpty() == true && loyalty!!.binding!!.secondTabs.tabCount > 0
        }
        val card = loyalty!!.binding!!
        assertEquals("Beans points", card.actionView.text.toString())
        assertEquals("1 point per riyal spent", card.headerView.text.toString())
        // The prize tabs start with "all".
        assertEquals(-1L, (card.secondTabs.getTabAt(0)!!.tag as LoyaltyProgram.Prize).id)
    }
}
