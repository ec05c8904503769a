package loyalty.prizes

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseTabBinding
import decoration.SpacingDecoration
import com.google.android.material.tabs.TabLayout
import app.loyalty2.PrizeListAdapter
import app.loyalty2.PrizesSectionAdapter as PrizeSectionAdapter
import app.util.dpToPx
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

class PrizeViewHolder(val binding: BaseTabBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var bottomSection: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var topSection: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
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
            LoyaltyProgram.PrizeType.All, null -> "\uea42"
            LoyaltyProgram.PrizeType.CouponDiscount -> "\uefe6"
            LoyaltyProgram.PrizeType.FreeShipping -> "\uf231"
            LoyaltyProgram.PrizeType.FreeProduct -> "\uf120"
        }
    }

    /**
     * Shows [program]'s prizes: a tab per prize after the "all" tab, and the items of every prize
     * in the list (the "all" tab's content); taps go to [bottomSection], the points to [topSection].
     */
    fun updateData(program: LoyaltyProgram, currency: String, languageWords: LanguageWords, taxIncluded: Boolean) {
        this.languageWords = languageWords
        showAll = taxIncluded
        allPrize = LoyaltyProgram.Prize(-1L, languageWords.common.elements["all"], type = LoyaltyProgram.PrizeType.All)
        prizeAdapter.onPrizeActionClicked = topSection
        prizeAdapter.onPrizeClicked = bottomSection
        binding.recyclerView.adapter = prizeAdapter
        val prizes = program.prizes ?: arrayListOf()
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.removeAllTabs()
        // The first tab added is selected, so the marker fills the list with the "all" tab's items.
        binding.tabLayout.addOnTabSelectedListener(PrizeMarkerCallback(this, prizes))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(prizeTab(allPrize)))
        prizes.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(prizeTab(it)).setTag(it)) }
    }

    /** A prize tab's view: its glyph and title in the pill the marker colours. */
    private fun prizeTab(prize: LoyaltyProgram.Prize) = ConstraintLayout(binding.root.context).apply {
        id = R.id.background
        addView(ElmerioTextWithIconView(context, null).apply {
            id = R.id.innerTxt
            setTitle(prize.title)
            setIcon(prizeIcon(prize))
        })
    }
}
