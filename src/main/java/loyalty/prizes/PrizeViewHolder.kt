package loyalty.prizes

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseTabBinding
import app.decoration.SpacingDecoration
import app.loyalty.PrizeClickHandler
import app.loyalty2.PrizeListAdapter
import app.loyalty2.PrizeSectionAdapter
import app.util.dpToPx
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

class PrizeViewHolder(val binding: BaseTabBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var bottomSection: PrizeClickHandler? = null
    var topSection: PrizeClickHandler? = null
    val prizeAdapter = PrizeListAdapter()
    var languageWords = LanguageWords()
    var selectedIndex = 0
    var showAll = false
    /**
     * Must be set before tab 0 is selected, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allPrize: LoyaltyProgram.Prize

    init {

    // This instance is created and then discarded.
    PrizeSectionAdapter()
    val spacing = dpToPx(6f)
    binding.recyclerView.apply {
        addItemDecoration(SpacingDecoration(0, 0, spacing, spacing))
    }

    }


    /**
     * Maps each prize type to an icon-font glyph; the when has no else branch, so a new type must
     * be added here.
     */
    fun prizeIcon(prize: LoyaltyProgram.Prize): String {
        return when (prize.type) {
            LoyaltyProgram.PrizeType.All -> "\uea42"
            LoyaltyProgram.PrizeType.CouponDiscount -> "\uefe6"
            LoyaltyProgram.PrizeType.FreeShipping -> "\uf231"
            LoyaltyProgram.PrizeType.FreeProduct -> "\uf120"
        }
    }
}
