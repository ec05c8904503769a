package app.loyalty2

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.LoyaltyProgram

/**
 * Diffs prize rows: items match on id alone; full equality then decides whether a matched row
 * needs rebinding.
 */
class PrizeItemDiff : DiffUtil.ItemCallback<LoyaltyProgram.PrizeItem>() {
    override fun areItemsTheSame(oldItem: LoyaltyProgram.PrizeItem, newItem: LoyaltyProgram.PrizeItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LoyaltyProgram.PrizeItem, newItem: LoyaltyProgram.PrizeItem): Boolean =
        oldItem == newItem
}
