/*
 * Redeems a gift card through the wallet's sheet, then taps its row and checks the details screen.
 * The steps run in order: backend and sign-in, then the wallet through the navigation host, then
 * the sheet from the wallet's child fragment manager, then the row. The row's tap puts
 * WalletDetailsFragment in the wallet's place as the host's first child. Each wait re-reads the
 * fragment and its binding, since they exist only after the looper has run.
 */
package com.elmerio.features.store.walletDetails

import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.features.store.wallet.subControllers.WalletGiftCardBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A transaction of the seeded customer's wallet (a gift card redeemed through the wallet's sheet),
 * tapped in the wallet's list, opens its details: its number and its amount with the currency.
 */
@RunWith(RobolectricTestRunner::class)
class WalletDetailsTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aTappedTransactionShowsItsDetails() {
        // The port that start returns goes into the base URL, so the app's calls reach the local
        // backend.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.walletFragment)
        var wallet: WalletFragment? = null
        runLooperUntil {
            wallet = tab.childFragmentManager.fragments.firstOrNull() as? WalletFragment
            wallet?.binding?.titleText?.text?.isNotEmpty() == true
        }
        wallet!!.binding!!.actionText.performClick()
        var sheet: WalletGiftCardBottomSheet? = null
        runLooperUntil {
            sheet = wallet!!.childFragmentManager.findFragmentByTag("WalletGiftCardBottomSheet") as? WalletGiftCardBottomSheet
            sheet?.binding != null
        }
        sheet!!.binding!!.emailInput.setText("GIFT-100")
        sheet!!.binding!!.passwordInput.setText("1234")
        sheet!!.binding!!.submitButton.performClick()

        // Cast to RecyclerView so its laid-out children can be read.
        val list = wallet!!.binding!!.itemsList as RecyclerView
        runLooperUntil { list.children.any() }
        // The card's entry is found by its title. Its index in transactions picks the child to
        // tap, so the rows must be laid out in list order from the top.
        val transaction = wallet!!.transactions.first { it.title == "Gift card GIFT-100" }
        list.children.elementAt(wallet!!.transactions.indexOf(transaction)).performClick()

        var details: WalletDetailsFragment? = null
        runLooperUntil {
            // After the tap, the details fragment is the nav host's first child; the wait ends
            // once its amount has text.
            details = tab.childFragmentManager.fragments.firstOrNull() as? WalletDetailsFragment
            details?.binding?.amountText?.text?.isNotEmpty() == true
        }
        // The number shown is the transaction's id from the wallet's list, prefixed with ID #.
        assertEquals("ID #${transaction.id}", details!!.binding!!.transactionIdText.text.toString())
        // A credit is shown with its sign before the amount, or after it in a right-to-left language.
        val amount = details!!.binding!!.amountText.text.toString()
        assertTrue(amount, amount.startsWith("+100.00 ") || amount.startsWith("100.00 \u202b+\u202c "))
        // Both sign placements end with a space and then the currency code.
        assertTrue(amount, amount.endsWith(" SAR"))
    }
}
