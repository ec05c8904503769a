/*
 * Shows prizes as PrizeView rows in a diffed list. updatePrizes stores the words and tax flag,
 * then submits the new list, and each bind pushes the item, these values and both click callbacks
 * into the row's view.
 */
package app.loyalty2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import ui.loyalty.PrizeView

/**
 * One adapter for a list of prizes. Each row is a PrizeView, and rows are diffed with
 * PrizeItemDiff.
 */
class PrizeListAdapter : ListAdapter<LoyaltyProgram.PrizeItem, PrizeRowHolder>(PrizeItemDiff()) {

    var onPrizeActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    var languageWords = LanguageWords()
    var taxIncluded: Boolean = false

    /**
     * The fields are set before submitList, so rows bound from this diff use the new values. Rows
     * the diff finds unchanged are not bound again and keep the earlier ones.
     */
    fun updatePrizes(
        languageWords: LanguageWords,
        newList: ArrayList<LoyaltyProgram.PrizeItem>,
        taxIncluded: Boolean
    ) {
        this.languageWords = languageWords
        this.taxIncluded = taxIncluded
        submitList(newList)
    }

    override fun onBindViewHolder(holder: PrizeRowHolder, position: Int) {
        val item = getItem(position)

        with(holder.prizeView) {
            // Qualified with this@PrizeListAdapter because, inside with(prizeView), bare names
            // resolve first to the view's own members where it has them.
            setPrizeItem(item, this@PrizeListAdapter.languageWords, this@PrizeListAdapter.taxIncluded)

            onPrizeActionClicked = this@PrizeListAdapter.onPrizeActionClicked

            onPrizeClicked = this@PrizeListAdapter.onPrizeClicked

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrizeRowHolder {
        val view = PrizeView(
            parent.context
        )
        return PrizeRowHolder(view)
    }

}
