/*
 * Handles a tap on a prize item. Kind 0 opens the product sheet for the prize's product. Any other
 * kind navigates to the product options sheet, passing the prize name as title and the item
 * itself.
 */
package app.loyalty

import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.LoyaltyProgram

internal class PrizeClickHandler(private val fragment: LoyaltyProgramSheetFragment, private val kind: Int) : (LoyaltyProgram.PrizeItem) -> Unit {
    override fun invoke(item: LoyaltyProgram.PrizeItem) {
        when (kind) {
            // A missing productID becomes id 0 rather than skipping the sheet.
            0 -> fragment.openProductSheet(product = BaseProduct(id = item.productID ?: 0))
            else -> fragment.navigateWithDefaults(R.id.productOptionsSheetFragment, bundleOf("arg_title" to (item.getPrizeName(fragment.settingsManager.isSarSymbolEnabled) ?: ""), "prize_item" to item))
        }
    }
}
