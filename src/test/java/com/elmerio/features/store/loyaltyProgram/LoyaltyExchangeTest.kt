package com.elmerio.features.store.loyaltyProgram

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.keptCartId
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.exchangeBtn
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.loyalty.PrizeView

/**
 * The loyalty sheet lists the stand-in's prizes; tapping a prize's points and confirming in the
 * exchange sheet puts the prize on the customer's cart at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyExchangeTest {

    @After
    fun stop() = StoreBackend.stop()

    private fun prizeViews(view: View): List<PrizeView> = when (view) {
        is PrizeView -> listOf(view)
        is ViewGroup -> view.children.flatMap { prizeViews(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun exchangingPointsFromTheLoyaltySheetReachesTheCart() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // The sheet asks for the cart the app keeps before a person could sign in.
        keptCartId()
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.loyaltyProgramSheetFragment)

        var prizes: List<PrizeView> = emptyList()
        runLooperUntil {
            prizes = shown(activity.supportFragmentManager, LoyaltyProgramSheetFragment::class.java)?.binding?.root?.let { prizeViews(it) }.orEmpty()
            prizes.isNotEmpty()
        }
        val sheet = shown(activity.supportFragmentManager, LoyaltyProgramSheetFragment::class.java)!!
        assertEquals("15 SAR off", prizes.single().binding.nameView.text.toString())
        // The sheet's title stands beside its back icon and above the prizes.
        val header = sheet.binding!!
        assertTrue(header.exchangeText.text.toString() == "Exchange points" && header.exchangeText.left >= header.icon.right && header.icon.bottom <= header.list.top)
        prizes.single().binding.pointsView.performClick()

        var confirm: ExchangePointsSheetFragment? = null
        runLooperUntil {
            confirm = sheet.childFragmentManager.findFragmentByTag("ExchangePointsSheetFragment") as? ExchangePointsSheetFragment
            confirm?.binding != null
        }
        confirm!!.binding!!.exchangeBtn.performClick()

        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val cartPrize = { call { component.provideAccountRepository().getCart().first()?.data?.loyaltyProgram?.prize?.id } }
        runLooperUntil { cartPrize() == 5L }
        assertEquals(5L, cartPrize())
        // The store's message on the cart it answers with reaches the customer.
        runLooperUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The prize was added to the cart", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The exchange's answer tells the sheet of the cart update, and the sheet closes.
        runLooperUntil { shown(activity.supportFragmentManager, LoyaltyProgramSheetFragment::class.java) == null }
        assertEquals(null, shown(activity.supportFragmentManager, LoyaltyProgramSheetFragment::class.java))
    }
}
