/*
 * Shows a whole loyalty program as a single row. setData stores the program, currency, words and
 * tax flag and asks for a rebind, and onBindViewHolder hands them, with the two click callbacks,
 * to the one holder.
 */
package app.loyalty2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseTabBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import loyalty.prizes.PrizeViewHolder as PrizesSectionViewHolder

class PrizesSectionAdapter : RecyclerView.Adapter<PrizesSectionViewHolder>() {

    /**
     * These are lateinit and read in every bind. Since the count is always 1, setData has to run
     * before the list is first bound, or reading them throws.
     */
    lateinit var loyaltyProgram: LoyaltyProgram
    lateinit var currency: String
    lateinit var languageWords: LanguageWords

    var onPrizeClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var taxIncluded: Boolean = false

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: PrizesSectionViewHolder, position: Int) {
        // The action callback goes to topSection and the plain click callback to bottomSection.
        holder.topSection = onPrizeActionClicked
        holder.bottomSection = onPrizeClicked
        val program = loyaltyProgram
        val currency = currency
        val languageWords = languageWords
        val util = taxIncluded

        holder.updateData(program, currency, languageWords, util)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrizesSectionViewHolder {
        // Inflated against the parent without attaching, so the root gets the parent's layout
        // params and RecyclerView attaches it itself.
        return PrizesSectionViewHolder(
            BaseTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }


    /** The program to show, with the currency, words and tax flag its rows use; the section is bound again. */
    fun setData(loyaltyProgram: LoyaltyProgram, currency: String, languageWords: LanguageWords, taxIncluded: Boolean) {
        this.loyaltyProgram = loyaltyProgram
        this.currency = currency
        this.languageWords = languageWords
        this.taxIncluded = taxIncluded
        notifyDataSetChanged()
    }
}
