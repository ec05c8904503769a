/*
 * Builds a confirmation sheet for deleting search history and fills its title, message and two
 * buttons with translated words when the view is first created. Hilt injects the translations
 * before that step runs, and each button gets a click action built from this fragment and a
 * number.
 */
package com.elmerio.features.store.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.datastore.SearchHistoryRepository
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSearchDeleteBinding
import app.util.setFontTypeface as setCustomFontToView
import helpers.onDebouncedClick as singleClick
import javax.inject.Inject
import searchhistory.SearchHistoryManager
import search.coroutines.AlertDeleteSheetActions

@AndroidEntryPoint
class AlertDeleteSearchHistorySheetFragment :
    Hilt_AlertDeleteSearchHistorySheetFragment<FragmentSearchDeleteBinding, EmptyViewModel>() {

    val viewModel: EmptyViewModel by viewModels()
    /**
     * The delegate creates a fragment-scoped view model on first access, and this hands it to the
     * base class.
     */
    override fun createViewModel() = viewModel

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var searchHistoryManager: SearchHistoryManager

    /** Run by the confirm button before the sheet closes: the screen that opened it clears the history. */
    var viewModelFactory: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchDeleteBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentSearchDeleteBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {
        // With no binding, no text is set and neither button gets an action.
        binding?.let { searchBinding ->
            searchBinding.tvEmptyStateTitle.text = languageWords.pages.checkout["delete"] +
                    " " + languageWords.mobileApp.strings["search_history"]
            searchBinding.tvEmptyStateTitle.setCustomFontToView(FontTypeface.BOLD)
            // A missing key gives an empty text, here and in the title above.
            searchBinding.tvEmptyStateSubtitle.text = languageWords.common.messages["delete_confirm"].replace(":field", languageWords.mobileApp.strings["search_history"])
            searchBinding.btnConfirm.text = languageWords.common.elements["confirm"]
            searchBinding.btnCancel.text = languageWords.common.elements["cancel"]

            // Both buttons build the same action type from this fragment and differ only in the
            // number, 1 for confirm and 0 for cancel.
            searchBinding.btnConfirm.singleClick(AlertDeleteSheetActions(this, 1))
            searchBinding.btnCancel.singleClick(AlertDeleteSheetActions(this, 0))
        }
    }
}
