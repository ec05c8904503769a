package com.elmerio.features.store.wallet

import androidx.navigation.fragment.NavHostFragment
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.wallet.subControllers.GiftCardRedeemSuccessSheetFragment
import com.elmerio.features.store.wallet.subControllers.WalletGiftCardBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A redeemed gift card shows the success sheet with the amount it added; its button closes it. */
@RunWith(RobolectricTestRunner::class)
class GiftCardRedeemSuccessTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun redeemedCardShowsItsSuccessSheet() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()

        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.walletFragment)
        var wallet: WalletFragment? = null
        runLooperUntil {
            wallet = tab.childFragmentManager.fragments.firstOrNull() as? WalletFragment
            wallet?.binding?.titleText?.text?.startsWith("50.0") == true
        }
        wallet!!.binding!!.actionText.performClick()
        var form: WalletGiftCardBottomSheet? = null
        runLooperUntil {
            form = wallet!!.childFragmentManager.findFragmentByTag("WalletGiftCardBottomSheet") as? WalletGiftCardBottomSheet
            form?.binding != null
        }
        form!!.binding!!.emailInput.setText("GIFT-100")
        form!!.binding!!.passwordInput.setText("1234")
        form!!.binding!!.submitButton.performClick()

        var sheet: GiftCardRedeemSuccessSheetFragment? = null
        runLooperUntil {
            sheet = wallet!!.childFragmentManager.findFragmentByTag("GiftCardRedeemSuccessSheetFragment") as? GiftCardRedeemSuccessSheetFragment
            sheet?.binding?.titleView?.text?.isNotEmpty() == true
        }
        // The store's words for the app's language, with the amount the card added.
        val words = sheet!!.languageWords.pages.gift!!
        assertEquals(words["success"].toString().replace("{value}", "100.00 SAR"), sheet!!.binding!!.titleView.text.toString())
        assertEquals(words["activated"], sheet!!.binding!!.subtitleView.text.toString())

        sheet!!.binding!!.button.performClick()
        runLooperUntil { wallet!!.childFragmentManager.findFragmentByTag("GiftCardRedeemSuccessSheetFragment") == null }
        assertEquals(null, wallet!!.childFragmentManager.findFragmentByTag("GiftCardRedeemSuccessSheetFragment"))
    }
}
