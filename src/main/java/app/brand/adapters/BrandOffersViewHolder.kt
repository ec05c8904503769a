/*
 * Shows a brand's bank offers in one list row. Construction builds two lists once: a grid of
 * offers fed by the holder's own adapter, and a horizontal payment-method strip inside the state
 * view. Each bindOffers call then chooses a layout by offer count. Several offers show localized
 * title and message texts with the grid. A single offer shows its own title, a description with a
 * highlighted discount, its logo and its payment methods. The constructor flag alone decides
 * whether the row gets a themed rounded background.
 */
package app.brand.adapters

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import app.databinding2.ListBinding
import decorations.SpacingDecoration
import androidx.core.content.ContextCompat
import app.util.LayoutSize
import app.util.DimensionUnit
import app.util.ImageLoader
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getThemeColor
import app.util.isTablet
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel

public class BrandOffersViewHolder(
                                   val binding:ListBinding,
                                   hasBackground:Boolean):RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused on every bind; only the multiple-offer path refills its
     * items.
     */
    val offersAdapter = GenericAdapter(1)
    init {
        val h:View = this.itemView
        h.layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        // Checked only here, so a holder built without a background never gains one on a later
        // bind.
        if (hasBackground) {
            val backgroundColor:Int = getThemeColor(h, 2131100976)
            val cornerRadius:Float = applyDimensionUnit(8.0F, DimensionUnit.DP)
            h.setBackground(
                UiFactory.createRoundedDrawable(radius = cornerRadius, fillColor = backgroundColor)
            )
        }

        val listViewq:RecyclerView
        listViewq = binding.rvBankOffers
        listViewq.adapter=offersAdapter
        // Three columns by default; a tablet context gets four.
        var spanCount:Int = 3
        if (listViewq.getContext().isTablet()) {
            spanCount = 4
        }
        listViewq.layoutManager=(GridLayoutManager(listViewq.getContext(), spanCount))

        // The same 4 dp gap is given for all four sides of each grid cell.
        val spacing:Int = dpToPx(4F)
        listViewq.addItemDecoration(SpacingDecoration(spacing, spacing, spacing, spacing))
        val stateListList = binding.stateView.rvPaymentMethods
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal item order, so
        // payment methods scroll sideways.
        stateListList.layoutManager=(LinearLayoutManager(stateListList.getContext(), 0, false))

        val startSpacing = dpToPx(3F)
        val endSpacing = dpToPx(3F)
        stateListList.addItemDecoration(SpacingDecoration(startSpacing, endSpacing))

    }

    /** [bindOffers] under the name the product screen's section list calls. */
    fun bind(languageWords: LanguageWords, offers: ArrayList<OfferModel>?, isDiscountSection: Boolean) =
        bindOffers(languageWords, offers, isDiscountSection)

    /**
     * Can be called again on a recycled holder. Views that a given path does not touch keep their
     * state from the previous bind.
     */
    public fun bindOffers(
        languageWords: LanguageWords,
        offers: ArrayList<OfferModel>?,
        isDiscountSection: Boolean
    ) {
        // The separator follows the flag on every call, even when the list is null or empty.
        binding.topSeparator.setVisibility(if (isDiscountSection) View.VISIBLE else View.GONE)

        // A null list leaves every view as it was from the previous bind.
        // An empty list is left the same way.
        if (!offers.isNullOrEmpty()) {
            // Only a size above one counts as multiple; a single offer takes the other branch.
            var multipleOffers:Boolean =
                if (offers.size > 1)
                    true
                else
                    false

            // Title text: with several offers, a localized message looked up under a fixed key;
            // with one offer, its description with the discount filled in.
            binding.titleView.setText(
                if (multipleOffers) {
                    languageWords
                        .pages.offer["multiple_bank_offers_message"]
                } else {
                    val message:String = offers.get(0).description ?: ""
                    // A missing discount value yields empty text.
                    val discountText:String = offers.get(0).details?.discountValue?.let { it.toString() + "%" } ?: ""
                    // The ":discount" placeholder is replaced and the inserted value is styled;
                    // without a value the placeholder is removed, and messages without it are shown as is.
                    if (message.contains(":discount") && discountText.isNotEmpty()) {
                        // Example: description "Save :discount today" with discountValue 15
                        // becomes "Save 15% today"; "15%" starts at index 5 and ends at 8, and
                        // that range gets the spans.
                        val discountMessage:String = message.replace(":discount", discountText)
                        var spannableString:SpannableStringBuilder = SpannableStringBuilder(discountMessage)
                        // replace swaps every ":discount", but indexOf finds only the first
                        // occurrence of the inserted text, so only that one is styled.
                        val start:Int = discountMessage.indexOf(discountText)
                        val end:Int = start + discountText.length
                        // highlight the discount value inside the message
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(binding.root.getContext(), 2131100935)),
                            start,
                            end,
                            33
                        )
                        // Style 1 is Typeface.BOLD.
                        spannableString.setSpan(StyleSpan(1), start, end, 33)
                        // Draws the value 10% larger than the surrounding text.
                        spannableString.setSpan(RelativeSizeSpan(1.1F), start, end, 33)
                        // The builder is this branch's value, so setText receives the spans with
                        // the text.
                        spannableString
                    } else {
                        message.replace(":discount", "")
                    }
                }
            )

            // Subtitle: a localized title for several offers, otherwise the first offer's own
            // title.
            binding.subtitleView.setText(
                if (multipleOffers) {
                    languageWords.pages.offer["multiple_bank_offers_title"]
                } else
                {
                    offers[0].title
                }
            )

            val stateViewl = binding.stateView
            // The single-offer panel shows only for one offer. The discount label is hidden on
            // every bind that reaches here.
            stateViewl.layoutBankOffer.setVisibility(if (multipleOffers) View.GONE else View.VISIBLE)
            stateViewl.tvDiscountValue.setVisibility(View.GONE)

            if (!multipleOffers) {
                // The logo is loaded only for a single offer. In the multiple case the panel is
                // hidden and keeps any earlier image.
                ImageLoader.loadImage(
                        stateViewl.ivBankLogo,
                        offers.get(0).details?.logo
                )
            }

            val listView:RecyclerView = binding.rvBankOffers
            val statelistView :RecyclerView = stateViewl.rvPaymentMethods
            // The grid is visible only when there are several offers.
            listView.setVisibility(if (multipleOffers) View.VISIBLE else View.GONE)
            if (!multipleOffers) {
                // A new payment adapter is created and attached on each single-offer bind,
                // replacing any adapter from an earlier bind.
                val listpaymentsV = GenericAdapter(0)
                listpaymentsV.setHasStableIds(true)
                statelistView.adapter=listpaymentsV
                val offfreDetailsList = offers.get(0).details
                val payments = offfreDetailsList?.payments
                // Without a payment list the strip is hidden. Otherwise the new adapter's items
                // are replaced and redrawn.
                if (payments != null) {
                    listpaymentsV.items.clear()
                    listpaymentsV.items.addAll(payments)
                    listpaymentsV.notifyDataSetChanged()
                    statelistView.setVisibility(View.VISIBLE)
                } else {
                    statelistView.setVisibility(View.GONE)
                }
                // Returning skips the grid refill below. offersAdapter keeps items from any
                // earlier multiple-offer bind while its list is hidden.
                return
            }

            // Clearing and then adding replaces the grid contents wholesale, and
            // notifyDataSetChanged redraws every cell.
            offersAdapter.items.clear()
            offersAdapter.items.addAll(offers)
            offersAdapter.notifyDataSetChanged()
        }

    }

    companion object {
        public const val VIEW_TYPE: Int = 0
    }
}

/** The offer row's views as the holder names them. */
private val ListBinding.rvBankOffers get() = listView
private val ListBinding.topSeparator get() = dividerView
private val app.databinding2.OfferListBinding.layoutBankOffer get() = constraintLayout
private val app.databinding2.OfferListBinding.tvDiscountValue get() = discountLabel
private val app.databinding2.OfferListBinding.ivBankLogo get() = imageView
private val app.databinding2.OfferListBinding.rvPaymentMethods get() = recyclerView
