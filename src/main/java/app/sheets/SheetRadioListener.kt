/*
 * Serves the radio groups of five sheet screens, with type choosing which fragment class to cast
 * to and how checkedId maps to a choice. Types 0 and 1 store the selection on the fragment. Types
 * 2 and 3 pick from an already loaded list or start a coroutine. Any other type applies a sort
 * option and closes the sheet.
 */
package app.sheets

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elmerio.R
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.models.User
import currency.selection.SelectCurrencyCoroutine
import kotlinx.coroutines.launch
import language.selection.SelectLanguageByIndex

class SheetRadioListener(private val fragment: Fragment, private val type: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            0 -> {
                // A fragment of another class throws ClassCastException here; the cast value
                // shadows the property.
                val fragment = fragment as SelectGiftMessagesSheetFragment
                fragment.giftMessages.value?.let {
                    // Radio button ids must equal gift ids; if nothing matches or no list is
                    // loaded, the selection and the button stay as they were.
                    val gift = it.find { giftMessage ->
                        giftMessage.id == checkedId.toLong()
                    }
                    gift?.let { gift ->
                        fragment.selectedGift = gift
                        fragment.binding?.actionButton?.setButtonEnabled(true)
                    }
                }
            }

            1 -> {
                val fragment = fragment as ProfileFragment
                if (checkedId == R.id.rb_male) {
                    fragment.gender = User.GenderType.Male
                    fragment.selectMaleOption()
                } else {
                    fragment.gender = User.GenderType.Female
                    fragment.selectFemaleOption()
                }
            }

            2 -> {
                val fragment = fragment as SelectCurrencySheetFragment
                if (fragment.closeButtonLazy.value != null) {
                    // checkedId is used as a list position, and getOrNull ignores positions out of
                    // range.
                    fragment.closeButtonLazy.value?.getOrNull(checkedId)?.let { currency ->
                        fragment.selectedCurrency = currency
                    }
                } else {
                    // The coroutine runs in lifecycleScope, so it is cancelled when the fragment
                    // is destroyed.
                    fragment.lifecycleScope.launch(block = SelectCurrencyCoroutine(fragment, checkedId))
                }
            }

            3 -> {
                val fragment = fragment as SelectLanguageSheetFragment
                if (fragment.isLanguageLoaded.value != null) {
                    fragment.isLanguageLoaded.value?.getOrNull(checkedId)?.let { language ->
                        fragment.selectedLanguage = language
                    }
                } else {
                    fragment.lifecycleScope.launch(block = SelectLanguageByIndex(fragment, checkedId))
                }
            }

            else -> {
                val fragment = fragment as SortingSheetFragment
                // The chosen option is passed on before the sheet is dismissed;
                // dismissAllowingStateLoss also works after the fragment's state has been saved.
                fragment.sortSettingsHelper?.invoke(fragment.sortOptions.value[checkedId])
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
