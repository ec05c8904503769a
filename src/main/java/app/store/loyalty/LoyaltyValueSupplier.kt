/*
 * Dispatches one of many unrelated lambdas by [type]. Each branch casts the untyped [target] to
 * the receiver it expects, then either returns a value read from it or runs a side effect. Several
 * branches read fragment arguments, using ArgumentsCompat on SDK 33 and above and the older Bundle
 * getters below it. Others read the current value of a currency flow. Pairing a type with the
 * wrong kind of target throws ClassCastException at the cast.
 */
package app.store.loyalty

import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.data.ShowLoaderEvent
import app.orders.view.PriceHost
import app.productdetails.SheetActionLambda
import com.elmerio.bases.BaseFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.menu.SharedViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderTrackingWebViewFragment
import com.elmerio.features.store.orders.sections.PriceView
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.features.store.wallet.WalletViewModel
import com.elmerio.features.store.wallet.subControllers.GiftCardRedeemSuccessSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OrderProduct
import compat.ArgumentsCompat
import hostmenu.CachedProfileType
import productcell.ProductCellAdapter
import search.coroutines.SearchFragmentThunk
import java.io.File
import kotlin.time.AbstractLongTimeSource

// [type] selects which of the merged value suppliers runs.
class LoyaltyValueSupplier(
    val target: Any,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Returns an empty prize item when the arguments or the prize are missing, so
                // callers never receive null here.
                return (target as ExchangePointsSheetFragment).arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) ArgumentsCompat.getPrizeItem(bundle) as LoyaltyProgram.PrizeItem? else bundle.getParcelable<LoyaltyProgram.PrizeItem>("prize_item")
                } ?: LoyaltyProgram.PrizeItem()
            }

            // Runs the adapter's click callback only if one is set; the result is dropped and Unit
            // is returned at the end.
            1 -> {
                (target as ProductCellAdapter).onClick?.invoke()
            }

            2 -> {
                (target as HostMenuFragment).onActionReceived(CachedProfileType)
            }

            3 -> {
                // The provider is scoped to the activity, so every fragment of that activity gets
                // the same SharedViewModel instance.
                return ViewModelProvider((target as MenuFragment).requireActivity()).get(SharedViewModel::class.java)
            }

            4 -> {
                (target as SearchFragmentThunk).invoke()
            }

            5 -> {
                (target as SheetActionLambda).invoke()
            }

            // Only the Function0 interface is checked at run time; the Unit type argument is
            // erased.
            6 -> {
                (target as Function0<Unit>).invoke()
            }

            7 -> {
                (target as ProductsListRestaurantViewModel).apply {
                    // Clears the loading flag before hiding the loader, the same pair of steps
                    // that type 21 applies to the wallet view model.
                    isLoadingLiveData = false
                    showLoader(ShowLoaderEvent(false))
                }
            }

            8 -> {
                // requireActivity throws when the fragment is detached, and the cast fails under
                // any activity other than MainActivity.
                return ((target as BaseFragment<*>).requireActivity() as MainActivity).appAdsDataStore
            }

            9 -> {
                (target as SplashViewModel).apply {
                    isSettingsLoaded = true
                    // This runs only after the flag is set, so the readiness check sees the
                    // settings as loaded.
                    checkIfDataReady()
                }
            }

            10 -> {
                return (target as PriceHost).currencyDataStore.sarFlowA.value
            }

            11 -> {
                // Returns null when the fragment has no arguments; types 12, 14 and 15 behave the
                // same way.
                return (target as SettingsCurrencySheetFragment).arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) ArgumentsCompat.getCurrencyList(bundle) else bundle.getParcelableArrayList<Parcelable>("currency_list")
                }
            }

            12 -> {
                return (target as SettingsLanguageSheetFragment).arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) ArgumentsCompat.getLanguageList(bundle) else bundle.getParcelableArrayList<Parcelable>("language_list")
                }
            }

            13 -> {
                return target
            }

            14 -> {
                return (target as OrderOptionsSheetFragment).arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) ArgumentsCompat.getActionsList(bundle) else bundle.getParcelableArrayList<Parcelable>("actions_list")
                }
            }

            15 -> {
                return (target as OrderProductOptionsSheetFragment).arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) ArgumentsCompat.getProduct(bundle) as OrderProduct? else bundle.getParcelable<OrderProduct>("product")
                }
            }

            16 -> {
                // getString falls back to its empty default when the key is absent, and toString
                // keeps the result a non-null String even without arguments.
                return (target as OrderTrackingWebViewFragment).arguments?.getString("trackingUrl", "").toString()
            }

            17 -> {
                (target as AbstractLongTimeSource).javaClass
                // The cast still throws for a target that is not an AbstractLongTimeSource, and
                // then zero is returned.
                return 0L
            }

            18 -> {
                // Builds the path filesDir/datastore/app_data_store.preferences_pb from the
                // application context, so any Context works. The file is neither created nor read
                // here.
                return File(
                    (target as Context).applicationContext.filesDir,
                    "datastore/app_data_store.preferences_pb"
                )
            }

            19 -> {
                // True only when arguments exist and the phone-update flag is not set.
                return (target as UpdateUserInfoFragment).arguments?.getBoolean("is_update_phone", false) == false
            }

            20 -> {
                return (target as WalletFragment).currencyDataStore.sarFlowA.value
            }

            21 -> {
                (target as WalletViewModel).apply {
                    isLoadingLiveData = false
                    showLoader(ShowLoaderEvent(false))
                }
            }

            22 -> {
                // getLong reads a missing key as 0, and missing arguments also give 0L, so this
                // branch always returns a Long.
                return (target as ReportCommentSheetFragment).arguments?.let { bundle ->
                    bundle.getLong("comment_id")
                } ?: 0L
            }

            23 -> {
                return (target as PriceView).currencyDataStore.sarFlowA.value
            }

            else -> {
                // The inner return leaves invoke with the amount directly, and a missing amount or
                // missing arguments yield an empty string.
                return (target as GiftCardRedeemSuccessSheetFragment).arguments?.getString("gift_amount")
                    ?.let { str ->
                        return str
                    } ?: ""
            }
        }
        // Reached only by the side-effect types 1, 2, 4, 5, 6, 7, 9 and 21, because every other
        // branch returns earlier.
        return Unit
    }
}
