/*
 * Routes the loyalty screen's clicks, plus one prize check, through a single Function1. The type
 * number fixed at construction picks the branch and decides what p1 is cast to. Types 0 to 4 each
 * have their own branch, and every other type handles a prize click. Type 3 returns a Boolean and
 * every other path returns Unit. An argument of the wrong class throws ClassCastException at the
 * cast.
 */
package app.loyalty

import android.view.View
import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.isSarSymbolEnabled
import app.ralbeza.NavigateToHomePageFragment
import app.loading.NavigationEvent
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.LoyaltyProgram
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LoyaltyProgramClickListener(
    val fragment: LoyaltyProgramFragment,
    val type: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> {
                (p1 as View).run {
                    fragment.dispatchActionToActivity(NavigationEvent)
                }
            }
            1 -> {
                p1 as LoyaltyProgram.Point
                // Signin and signup run their login checks in coroutines on the fragment's
                // lifecycle scope. Visit, follow, rate and login send the parent to the home page.
                // A null or unlisted type does nothing.
                when (p1.type) {
                    LoyaltyProgram.PointTypeValue.signin -> {
                        fragment.lifecycleScope.launch {
                            fragment.checkLoginAndShowMessage()
                        }
                    }
                    LoyaltyProgram.PointTypeValue.visit ,LoyaltyProgram.PointTypeValue.follow ,LoyaltyProgram.PointTypeValue.rate,
                    LoyaltyProgram.PointTypeValue.login-> {

                       fragment.dispatchActionToParent(NavigateToHomePageFragment(false), false)
                    }
                    LoyaltyProgram.PointTypeValue.signup -> {
                        fragment.lifecycleScope.launch {
                            fragment.checkLoginAndShowAlternateMessage()
                        }
                    }
                    LoyaltyProgram.PointTypeValue.share -> {
                        fragment.lifecycleScope.launch(){
                            fragment.shareLoyaltyProgram(p1)
                        }
                    }
                    null->{

                    }
                    else -> Unit
                }
            }
            2 -> {
                p1 as LoyaltyProgram.Point

                val howToEarnPointsSheetFragment =
                    HowToEarnPointsSheetFragment().apply {
                        // The sheet receives the point under the "point_item" argument key.
                        arguments = bundleOf("point_item" to p1)
                        // The sheet's action runs the point's own action, then closes the sheet.
                        onActionClick = {
                            LoyaltyProgramClickListener(fragment, 1)(p1)
                            dismiss()
                        }

                    }

                howToEarnPointsSheetFragment.show(
                    fragment.childFragmentManager,
                    "HowToEarnPointsSheetFragment"
                )
            }
            3 -> {
                p1 as LoyaltyProgram.Prize
                // The loader uses this with removeIf to drop any prize that shares its id with the
                // fragment's all-prize entry.
                return (p1?.id == fragment.allPrize.id)
            }
            4 -> {
                p1 as LoyaltyProgram.PrizeItem
                // A prize with no name gets an empty title.
                val title =
                    p1.getPrizeName(fragment.settingsManager.isSarSymbolEnabled()) ?: ""
                fragment.navigateWithDefaults(
                    R.id.loyaltyProgramPrizeDetailsFragment, bundleOf(
                        "arg_title" to title,
                        "prize_item" to p1
                    )
                )
            }
            else -> {
                // A prize that is a product opens its product; any other prize opens its details.
                p1 as LoyaltyProgram.PrizeItem
                // A prize without a product id is treated exactly like a type 4 click and opens
                // its details page.
                if (p1.productID == null) return LoyaltyProgramClickListener(fragment, 4)(p1)
                fragment.openProductSheet(BaseProduct(
                    id=p1.productID ?: 0)
                )
            }
        }
        // The click branches return Unit; only type 3 and the type 5 delegation return earlier.
        return Unit
    }

}
