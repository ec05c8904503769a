/*
 * Checks that when the store refuses a wallet gift-card redemption, its message appears once as a
 * toast. startOn edits a copy of the seed and starts the app on it. tapAccountRow opens the
 * account tab, waits for the settings rows, scrolls the list to the wanted row and taps it. The
 * test signs the seeded customer in, opens the wallet and its gift-card sheet, and submits a code
 * the seed marks as used.
 */
package com.elmerio.bases

import android.widget.TextView
import androidx.core.view.children
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.R
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.features.store.wallet.subControllers.WalletGiftCardBottomSheet
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A request the store refuses shows the store's message on the screen that sent it. */
@RunWith(RobolectricTestRunner::class)
class RefusalMessageTest {

    @After
    fun stop() = StartSupport.stop()

    companion object {
        /** Starts the stand-in on a copy of its seed changed by [edit], and the program on it. */
        fun startOn(edit: (JsonObject) -> Unit): MainActivity {
            StartSupport.startOnSeed(edit)
            return startAndWaitForMain()
        }

        /** Opens the account tab and taps its row whose title starts with [title]. */
        fun tapAccountRow(activity: MainActivity, title: String): SettingsFragment {
            CatalogSupport.openTab(activity, R.id.additional_navigation)
            val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
            // The rows list can fill in after the screen shows, so this waits for the data before
            // looking for a view.
            runLooperUntil { settings()?.rows?.any { it.first.startsWith(title) } == true }
            val list = settings()!!.binding!!.recyclerView
            // The cast means every child of the settings list must be a TextView, or this throws.
            val row = { list.children.map { it as TextView }.firstOrNull { it.text.startsWith(title) } }
            // The list only lays out views near the scroll position. Each pass scrolls to the
            // row's index and checks again until a child with that title exists.
            runLooperUntil { list.scrollToPosition(settings()!!.rows.indexOfFirst { it.first.startsWith(title) }); row() != null }
            row()!!.performClick()
            return settings()!!
        }
    }

    @Test
    fun usedGiftCardShowsTheStoresMessage() {
        // Two cards, one of them already used by another customer.
        val activity = startOn { seed ->
            seed.getAsJsonArray("gift_cards").add(JsonParser.parseString("""{"code":"GIFT-USED","amount":40,"used_by":2}"""))
        }
        signInSeededCustomer()
        tapAccountRow(activity, "Wallet")
        var wallet: WalletFragment? = null
        runLooperUntil { wallet = shown(activity.supportFragmentManager, WalletFragment::class.java); wallet?.binding != null }
        wallet!!.binding!!.actionText.performClick()
        var sheet: WalletGiftCardBottomSheet? = null
        // The sheet is looked up under the wallet's child fragment manager, not the activity's.
        runLooperUntil { sheet = shown(wallet!!.childFragmentManager, WalletGiftCardBottomSheet::class.java); sheet?.binding != null }
        sheet!!.binding!!.emailInput.setText("GIFT-USED")
        sheet!!.binding!!.passwordInput.setText("1234")
        sheet!!.binding!!.submitButton.performClick()
        runLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The gift card is not valid or was used", ShadowToast.getTextOfLatestToast())
        // A count of 1 shows the refusal produced exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
