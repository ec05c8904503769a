package ui.loyalty

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.PrizeItemBaseBinding
import app.util.LayoutSize
import app.util.dpToPx
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

/**
 * Card for one prize item with separate callbacks for tapping the card and tapping its action.
 */
class PrizeView(context: Context) : ConstraintLayout(context){

    var onPrizeClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    val binding: PrizeItemBaseBinding = PrizeItemBaseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
        // The 2dp bottom padding, with clipToPadding off, leaves room so the elevation shadow
        // under the card isn't clipped.
        setPadding(0, 0, 0, dpToPx(2f))
        clipToPadding = false
        elevation = 1f
    }

    /**
     * Shows [item] through the binding (name, description, cost); a tap on the row reports the
     * prize to [onPrizeClicked], one on its points to [onPrizeActionClicked].
     */
    @Suppress("UNUSED_PARAMETER")
    fun setPrizeItem(item: LoyaltyProgram.PrizeItem, languageWords: LanguageWords, taxIncluded: Boolean) {
        binding.prizeItem = item
        binding.invalidateAll()
        binding.nameView.text = item.name
        binding.descriptionView.text = item.description
        // The cost as the prize's details write it: "150 point".
        binding.pointsView.setTitle(item.costPoints.toString() + " " + languageWords.pages.loyaltyProgram["point"].toString())
        binding.pointsView.setOnClickListener { onPrizeActionClicked?.invoke(item) }
        setOnClickListener { onPrizeClicked?.invoke(item) }
    }
}
