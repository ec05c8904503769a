/*
 * Supplies values to the how-to-earn-points sheet: type 0 returns the current value of the
 * fragment's currency flow, and any other type returns the point stored in its arguments.
 */
package app.store.loyalty

import android.os.Build
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.LoyaltyProgram
import compat.ArgumentsCompat

// [type] selects which of the merged value suppliers runs.
class HowToEarnPointsValueSupplier(
    val fragment: HowToEarnPointsSheetFragment,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                return fragment.currencyDataStore.sarFlowA.value
            }

            else -> {
                // Falls back to an empty point when the arguments or the point are missing, so
                // this branch never returns null.
                return fragment.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= 33) ArgumentsCompat.getPointItem(bundle) as LoyaltyProgram.Point? else bundle.getParcelable<LoyaltyProgram.Point>("point_item")
                } ?: LoyaltyProgram.Point()
            }
        }
    }
}
