/*
 * Waits for the first language from the app state repository, then shows the first icon glyph only
 * when rtl is false and the second glyph otherwise.
 */
package app.gifting

import app.databinding2.GiftingSectionBinding
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import kotlinx.coroutines.flow.first

suspend fun GiftingIconUpdater(fragment: GiftingSystemSheetFragment, binding: GiftingSectionBinding) {
    val currentLang = fragment.appStateRepository.currentLangFlow.first()
    binding.iconText.setIcon(if (currentLang!!.rtl == false) "\ue943" else "\ue945")
}
