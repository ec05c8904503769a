/*
 * Sets an option button's layout direction from the stored current language, reading only the
 * first value its flow emits.
 */
package language.selection

import android.view.View
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import app.databinding2.OptionButtonBinding
import kotlinx.coroutines.flow.first

suspend fun SelectLanguageSheetFragment.applyLayoutDirection(binding: OptionButtonBinding) {
    binding.button.layoutDirection =
        if (languageDataStore.currentLangFlow.first().rtl == true) View.LAYOUT_DIRECTION_RTL
        else View.LAYOUT_DIRECTION_LTR
}
