/*
 * Receives gifting results, branching on kind: kind 0 is a click that opens the message picker,
 * kind 1 applies a picked message, and any other kind stores a picked city. Each picker is given a
 * new instance of this class with the kind its result needs, so selections flow back into the same
 * fragment and binding.
 */
package app.gifting

import android.view.View
import androidx.core.os.bundleOf
import app.databinding2.GiftingSectionBinding
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.GiftModel

class GiftMessageCallback(
    private val fragment: GiftingSystemSheetFragment,
    private val binding: GiftingSectionBinding,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            // The custom-text entry with id 9999 is appended only if an equal entry is not already
            // present, and defaultText is passed as old_gift_text.
            0 -> { run { val it = p as View; val customMessage = BaseProduct.GiftIText(9999L, (fragment.languageWords.blocks.buyAsGift!!["gift_custom_text"] as String?)); if (fragment.giftModel?.giftTexts != null && !fragment.giftModel?.giftTexts!!.contains(customMessage)) { fragment.giftModel?.giftTexts?.add(customMessage) }; val sheetFragment = SelectGiftMessagesSheetFragment(); sheetFragment.giftMessageAdapter = GiftMessageCallback(fragment, binding, 1); sheetFragment.arguments = bundleOf("list_messages" to (fragment.giftModel?.giftTexts ?: arrayListOf()), "old_gift_text" to fragment.defaultText); sheetFragment.show(fragment.childFragmentManager, "SelectGiftMessagesBottomSheetFragment") } }
            // A preset message becomes defaultText. Id 9999 instead passes its text to
            // updateGiftTextSection with true and clears defaultText.
            1 -> { run { val giftText = p as BaseProduct.GiftIText; binding.giftInfo.etMessage.setText(giftText.text ?: ""); if (giftText.id != 9999L) { fragment.defaultText = giftText.text ?: ""; fragment.updateGiftTextSection(null, false) } else { fragment.updateGiftTextSection(giftText.text, true); fragment.defaultText = "" } } }
            else -> { run { val city = p as GiftModel.City; fragment.selectedCity = city; binding.receiverInfo.chooseDateField.setText(city.name) } }
        }
    }
}
