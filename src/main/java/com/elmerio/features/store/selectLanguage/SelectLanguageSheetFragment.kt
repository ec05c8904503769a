/*
 * Builds the sheet's view tree in code (a title, a radio group, a one-pixel divider and a save
 * button stacked vertically) and hands it to a generated binding. On first creation it stores the
 * handed-in list and sets the title and button labels. It then launches helpers that apply the
 * layout direction and fill the list, and each language becomes a radio button whose binding and
 * clicks go to the same helpers. A GetLanguageSuccess action finishes the pick through
 * confirmLanguageSelection.
 */
package com.elmerio.features.store.selectLanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.data.UiAction
import app.databinding2.OptionButtonBinding
import app.databinding2.SaveButtonBindingImpl
import app.datastore.AppStateRepository
import app.datastore.SchemaPrefsRepository
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import language.selection.GetLanguageSuccess
import language.selection.applyLayoutDirection
import language.selection.bindLanguageRadioButton
import language.selection.confirmLanguageSelection
import language.selection.populateLanguageList
import language.selection.saveSelectedLanguage
import language.selection.selectLanguageByIndex

/**
 * The language sheet: one radio button per language (the list handed in as "language_list", else
 * the store's), the current one checked; the button stores the pick, loads its words and reports it
 * to [languageSelectedListener].
 */
@AndroidEntryPoint
class SelectLanguageSheetFragment : Hilt_SelectLanguageSheetFragment<OptionButtonBinding, SelectLanguageViewModel>() {
    @Inject lateinit var schemaDataStore: SchemaPrefsRepository
    @Inject lateinit var languageDataStore: AppStateRepository
    @Inject lateinit var languageWords: LanguageWords

    val viewModel: SelectLanguageViewModel by viewModels()
    override fun createViewModel() = viewModel

    lateinit var selectedLanguage: SchemaModel.Supported
    var languageSelectedListener: ((SchemaModel.Supported) -> Unit)? = null
    /**
     * Holds the "language_list" argument, or null when none was given; it is set before
     * populateLanguageList is launched.
     */
    val isLanguageLoaded = MutableLiveData<Any?>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OptionButtonBinding {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = ElmerioTextView(context)
        // The icon is passed only to the binding; it is never added to the root layout.
        val icon = ElmerioIcons(context, null)
        val group = RadioGroup(context)
        // A plain view asks for all the height left; the divider is a line.
        val divider = android.view.View(context).apply { layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1) }
        val button = ElmerioButtonView(context)
        listOf(title, group, divider, button).forEach { root.addView(it) }
        // The binding's constructor takes these views by position, so a swapped argument would
        // bind a view to the wrong field.
        return SaveButtonBindingImpl(null, root, button, icon, group, divider, title)
    }

    override fun onFirstViewCreated() {
        isLanguageLoaded.value = arguments?.get("language_list")
        binding?.run {
            text.text = languageWords.common.titles["language"]
            // The binding's pending pass would write the (unset) words' label over this one; a
            // missing word reads as "" and the button keeps a word of its own.
            executePendingBindings()
            button.text = languageWords.common.elements["save"].ifEmpty { "OK" }
            // Saving runs on the fragment's lifecycleScope, so it is cancelled if the fragment is
            // destroyed first.
            button.setOnClickListener { lifecycleScope.launch { saveSelectedLanguage() } }
            // Both steps run in one coroutine, so the list is filled only after the layout
            // direction has been applied.
            lifecycleScope.launch {
                applyLayoutDirection(this@run)
                populateLanguageList()
            }
        }
    }

    fun addLanguageButton(language: SchemaModel.Supported, index: Int) {
        // Ids are the index plus one: the first language (index 0) gets id 1 and the third gets id
        // 3.
        val radio = AppCompatRadioButton(requireContext()).apply { id = index + 1; text = language.name }
        binding?.radioGroup?.addView(radio)
        // Binding runs in its own coroutine, so it may finish after the button is already in the
        // group.
        lifecycleScope.launch { bindLanguageRadioButton(language, radio) }
        radio.setOnClickListener { lifecycleScope.launch { selectLanguageByIndex(index) } }
    }

    override fun onActionReceived(action: UiAction) {
        // Any other action goes to the base class.
        if (action is GetLanguageSuccess) lifecycleScope.launch { confirmLanguageSelection() } else super.onActionReceived(action)
    }
}
