/*
 * Drives the wallet screen through a real navigation host against a local backend, with the app
 * started and the seeded customer signed in before the tab opens. Each test opens the wallet by
 * navigating the host to its destination. It then polls with runLooperUntil, re-reading the
 * fragment and its binding on each pass, because they exist only after the looper has run. The
 * first test goes from the balance to the gift card sheet to the success sheet, in that order,
 * since each sheet lives in the wallet's child fragment manager. The other two tests edit the seed
 * before the app starts, to check currency conversion and paging.
 */
package com.elmerio.features.store.wallet

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.datastore.UserPreferencesRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.start.CurrencyPricesTest
import com.elmerio.features.store.startOnSeed
import com.elmerio.features.store.wallet.subControllers.GiftCardRedeemSuccessSheetFragment
import com.elmerio.features.store.wallet.subControllers.WalletGiftCardBottomSheet
import com.elmerio.models.AuthModel
import com.elmerio.utils.AppConfig
import app.remote.AuthRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The wallet as the account tab opens it, for the seeded customer (Sara, 50 in her wallet): it shows
 * the stand-in's balance, and a gift card redeemed through its sheet adds the card's amount and shows
 * the success sheet.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WalletGiftCardTest {

    /**
     * Stops the backend after each test so the next test can start its own.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun walletShowsTheBalanceAndAGiftCardAddsToIt() {
        // The port that start returns goes into the base URL, so the app's store calls reach the
        // local backend.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()

        // The account tab's graph is hosted by hand on the activity's content view; commitNow
        // attaches the host at once, so its navController is usable on the next line.
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.walletFragment)
        var wallet: WalletFragment? = null
        runLooperUntil {
            wallet = tab.childFragmentManager.fragments.firstOrNull() as? WalletFragment
            // Done once the title holds the 50 SAR balance; contains is used because the text
            // carries directional marks around the amount.
            wallet?.binding?.titleText?.text?.contains("50 SAR") == true
        }
        assertEquals("\u202a50 SAR\u202c", wallet!!.binding!!.titleText.text.toString())
        // No transactions yet: the empty state says so in the list's place (not a blank box).
        val empty = wallet!!.binding!!.emptyState
        assertTrue(empty.isShown && empty.binding.titleText.text.toString() == "No transactions yet")

        // The action text opens the gift card sheet, which the wallet shows under the tag looked
        // up below.
        wallet!!.binding!!.actionText.performClick()
        var sheet: WalletGiftCardBottomSheet? = null
        runLooperUntil {
            sheet = wallet!!.childFragmentManager.findFragmentByTag("WalletGiftCardBottomSheet") as? WalletGiftCardBottomSheet
            sheet?.binding != null
        }
        // The sheet reuses fields named emailInput and passwordInput: the first takes the card's
        // code, the second the value 1234.
        assertEquals("The card's code", sheet!!.binding!!.emailInput.hint.toString())
        sheet!!.binding!!.emailInput.setText("GIFT-100")
        sheet!!.binding!!.passwordInput.setText("1234")
        com.elmerio.features.store.picture(sheet!!.binding!!.root, "gift-card-sheet")
        assertTrue("the hint's icon can't be tapped", sheet!!.binding!!.icons.width > 0)
        assertEquals("Activate", sheet!!.binding!!.submitButton.text)
        sheet!!.binding!!.submitButton.performClick()

        // Waits until the transactions hold the card's entry; by then the balance checked next is
        // 50 + 100 = 150.
        runLooperUntil { wallet!!.transactions.any { it.title == "Gift card GIFT-100" } }
        assertEquals("\u202a150 SAR\u202c", wallet!!.binding!!.titleText.text.toString())
        // The entry's amount is a string with two decimals, 100.00, while balances show whole
        // amounts such as 150 SAR.
        assertTrue(wallet!!.transactions.any { it.title == "Gift card GIFT-100" && it.amount == "100.00" })
        // The empty state captured before the redeem is the same view, now hidden because the list
        // has an entry.
        assertTrue(!empty.isShown)

        // The success sheet, in the store's words for the app's language, with the amount the card added; its button closes it.
        var success: GiftCardRedeemSuccessSheetFragment? = null
        runLooperUntil {
            success = wallet!!.childFragmentManager.findFragmentByTag("GiftCardRedeemSuccessSheetFragment") as? GiftCardRedeemSuccessSheetFragment
            // The sheet counts as ready once its title has text, which comes from the store's
            // words.
            success?.binding?.titleView?.text?.isNotEmpty() == true
        }
        com.elmerio.features.store.picture(success!!.binding!!.root, "gift-card-success")
        // The title must end at or above the subtitle's top, so the two do not overlap in the
        // laid-out sheet.
        assertTrue(success!!.binding!!.titleView.bottom <= success!!.binding!!.subtitleView.top)
        val words = success!!.languageWords.pages.gift!!
        // The expected text is built from the same words the sheet reads, with {value} replaced by
        // the added amount, 100 SAR wrapped in directional marks.
        assertEquals(words["success"].toString().replace("{value}", "\u202a100 SAR\u202c"), success!!.binding!!.titleView.text.toString())
        assertEquals(words["activated"], success!!.binding!!.subtitleView.text.toString())

        // The button dismisses the sheet; its tag lookup returns null only after the fragment
        // manager has removed it, hence the wait.
        success!!.binding!!.button.performClick()
        runLooperUntil { wallet!!.childFragmentManager.findFragmentByTag("GiftCardRedeemSuccessSheetFragment") == null }
        assertEquals(null, wallet!!.childFragmentManager.findFragmentByTag("GiftCardRedeemSuccessSheetFragment"))
    }

    /** In dollars (a dollar for four riyals) an 86.25 riyal wallet and its 86.25 riyal move read 21.56. */
    @Test
    fun inDollarsTheBalanceAndMovesAreInDollars() {
        // The lambda edits the seed JSON before the app starts: currencies are added, and users[0]
        // gets an 86.25 balance with one gift card credit of 86.25.
        startOnSeed { seed ->
            CurrencyPricesTest.withCurrencies(seed)
            seed.getAsJsonArray("users")[0].asJsonObject.apply {
                addProperty("wallet", 86.25)
                add("wallet_tx", JsonParser.parseString("""[{"id": 1, "type": "gift_card", "transaction_type": "credit", "action_type": "deposit", "title": "Gift card GIFT-86", "amount": "86.25", "created_at": 1700000000}]"""))
            }
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        // Dollars are picked before the wallet opens, so the balance and the row are both
        // converted: 86.25 / 4 = 21.5625, shown as 21.56 with $ after it.
        CurrencyPricesTest.pickDollars(activity)
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.walletFragment)
        val wallet = { tab.childFragmentManager.fragments.firstOrNull() as? WalletFragment }
        // Waits for both the title and a first row, since the two assertions read separate views.
        runLooperUntil { wallet()?.binding?.titleText?.text?.isNotEmpty() == true && wallet()!!.binding!!.itemsList.childCount > 0 }
        assertEquals("\u202a21.56 $\u202c", wallet()!!.binding!!.titleText.text.toString())
        // A row is a plain TextView: the title, two spaces, then the converted amount in
        // directional marks.
        assertEquals("Gift card GIFT-86  \u202a21.56 $\u202c", (wallet()!!.binding!!.itemsList.getChildAt(0) as TextView).text.toString())
    }

    /** Sara's 17 moves, 15 to a page: the list shows 17 to 03, and at its end the next page adds 02 and 01, each once. */
    @Test
    fun theListsEndLoadsTheNextPage() {
        // Gives users[0] 17 debits with ids 1 to 17; for id 5 the title is Move 05 and the amount
        // is -5.20, since $it is filled in before format pads the number.
        startOnSeed { seed ->
            seed.getAsJsonArray("users")[0].asJsonObject.add("wallet_tx", JsonParser.parseString((1..17).joinToString(",", "[", "]") {
                """{"id": $it, "type": "order", "transaction_type": "debit", "action_type": "withdraw", "title": "Move %02d", "amount": "-$it.20", "created_at": 1700000000}""".format(it) }))
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.walletFragment)
        val wallet = { tab.childFragmentManager.fragments.firstOrNull() as? WalletFragment }
        // Waits for the first page's rows to be laid out before scrolling.
        runLooperUntil { wallet()?.binding?.itemsList?.childCount ?: 0 > 0 }
        // Scrolling to the last loaded entry reaches the list's end, which asks for the next page.
        wallet()!!.binding!!.itemsList.scrollToPosition(wallet()!!.transactions.size - 1)
        // Done once page two's entries are appended: 15 + 2 = 17.
        runLooperUntil { wallet()!!.transactions.size >= 17 }
        // Scrolls to index 16 so that the last row, Move 01, is laid out for the check below.
        wallet()!!.binding!!.itemsList.scrollToPosition(16)
        val settled = System.currentTimeMillis() + 1000 // a second page asked twice would add its moves again
        runLooperUntil { System.currentTimeMillis() > settled }
        // Exact equality checks both order and count: a page added twice would make the list
        // longer than 17.
        assertEquals((17 downTo 1).map { "Move %02d".format(it) }, wallet()!!.transactions.map { it.title })
        assertTrue((wallet()!!.binding!!.itemsList.run { getChildAt(childCount - 1) } as TextView).text.startsWith("Move 01  "))
    }
}
