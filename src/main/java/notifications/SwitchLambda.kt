/*
 * Packs many small zero-argument callbacks into one Function0 and picks the body by id on each
 * invoke. Most ids either format a log message from receiver and other, or resolve a view model
 * factory: the Lazy owner's default factory when it has one, otherwise the fragment's own. Four
 * ids instead walk a set, update sheet state, store a field, or make a conditional call. Each
 * branch casts its values to the types it expects, so pairing an id with the wrong values throws.
 */
package notifications

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.moengage.hms.pushkit.MoEPushKitMessageService
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.notifications.NotificationsFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import org.json.JSONObject
import r0.D0_2
import r0.E0_2
import r0.k0_2
import r0.w_2
import t0.u_2
import v0.IdentityArraySet
import vi.L_2

/** Runs one of several small callbacks, chosen by [id], on [receiver] and [other]. */
class SwitchLambda(private val receiver: Any, private val other: Any?, private val id: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Ids that use return leave at once; the others yield the when value, so side-effect
        // branches give Unit and branch 9 gives true.
        return when (id) {
            // Passes each element at index 0 until d of the backing array to other.w, in order;
            // when d is 0 nothing is called.
            15 -> {
                val array = (receiver as IdentityArraySet<*>).e
                val size = receiver.d
                for (i in 0 until size) {
                    (other as u_2).w(array[i])
                }
                Unit
            }
            25 -> {
                "InApp_8.7.1_Utils isCampaignValidInContext() : currentContext=$receiver, campaignContexts=$other "
            }
            // Reading value resolves the Lazy if it has not been resolved yet; an owner that lacks
            // a default factory falls through to the fragment's factory.
            0 -> return ((other as Lazy<Any>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as NotificationsFragment).defaultViewModelProviderFactory
            // This works like id 0, and only the fragment type that supplies the fallback changes;
            // ids 2, 3, 5, 6, 13, 14 and else do the same.
            1 -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as SelectCurrencySheetFragment).defaultViewModelProviderFactory
            2 -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as ProductsListRestaurantFragment).defaultViewModelProviderFactory
            3 -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as SelectLanguageSheetFragment).defaultViewModelProviderFactory
            // A null token prints as the text null.
            4 -> "${(receiver as MoEPushKitMessageService).tag} onNewToken() : Token ${other as String?}"
            5 -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as SettingsFragment).defaultViewModelProviderFactory
            6 -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as NotifyMeSheetFragment).defaultViewModelProviderFactory
            // A NaN value from receiver.d().c(state) skips the three updates inside the if, but
            // receiver.g(state) runs in both cases.
            7 -> {
                val holder = (receiver as w_2).m
                val state = other as E0_2
                val anchor = receiver.d().c(state)
                if (!anchor.isNaN()) {
                    val owner = holder.a
                    owner.i.g(anchor)
                    owner.j.g(0.0f)
                    receiver.h(null)
                }
                receiver.g(state)
                Unit
            }
            // A null value, or a value of any other type, fails this non-null cast before the
            // field is set.
            8 -> {
                (receiver as D0_2).c = other as u1.b_2
                Unit
            }
            // L_2.n runs only when it.b.c accepts PartiallyExpanded, and the branch returns true
            // whether or not it runs.
            9 -> (receiver as D0_2).let {
                if (it.b.c.invoke(E0_2.PartiallyExpanded)) {
                    L_2.n(other as Ai.f_2, null, null, k0_2(it, null), 3)
                }
                true
            }
            // Message ids only format text, and a nullable cast such as Bundle? lets null through
            // as the text null.
            10 -> "PushBase_8.4.0_PushMessageListener customizeNotification() : Payload: ${other as Bundle?}"
            11 -> "PushBase_8.4.0_PushMessageListener customizeNotificationBuilder() : NotificationPayload: $other"
            12 -> "PushBase_8.4.0_PushMessageListener handleCustomAction() : Custom action callback. Payload: ${other as String?}"
            13 -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as MenuSearchFragment).defaultViewModelProviderFactory
            14 -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as OrderDetailsFragment).defaultViewModelProviderFactory
            16 -> "InApp_8.7.1_ActionHandler dismissAction() : $receiver, Campaign Id: ${(other as Ca.f_2).a}"
            17 -> "InApp_8.7.1_DeliveryLogger writeStatsToStorage() : Recorded Stats: ${other as JSONObject?}"
            18 -> "InApp_8.7.1_Evaluator canShowInAppOnActivity() : InApp blocked on screen: ${other as String}"
            // Unlike the nullable casts, these non-null casts throw on null, as do the ones in ids
            // 16, 18 and 27.
            19 -> "InApp_8.7.1_Evaluator getEligibleCampaignFromList() : Cannot show campaign: ${(receiver as Ha.f_2).d.a} reason: ${(other as Ga.e_2).name}"
            20 -> "InApp_8.7.1_InAppController notifyLifecycleChange() : Notifying Listener with data: $other"
            21 -> "InApp_8.7.1_InAppController onSessionTerminated(): TestInAppSession terminated: $other"
            22 -> "InApp_8.7.1_InAppController showTriggerInAppIfPossible() : $other"
            23 -> "InApp_8.7.1_TriggeredInAppHandler onCampaignEvaluationFailed() : $receiver, $other"
            24 -> "InApp_8.7.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : $other"
            26 -> "InApp_8.7.1_ViewBuilder getPayloadForCampaign() : Campaign Payload: $other"
            27 -> "InApp_8.7.1_ViewHandler buildAndShowInApp() : Could not create view for in-app campaign ${(other as Ha.f_2).d.a})"
            28 -> "InApp_8.7.1_ViewHandler removeAutoDismissRunnable() : filtered cache $other"
            else -> return ((other as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as SplashFragment).defaultViewModelProviderFactory
        }
    }
}
