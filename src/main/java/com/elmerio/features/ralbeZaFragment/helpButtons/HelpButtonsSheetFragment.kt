/*
 * Lists contact sections as tappable chips in a sheet with a title and a close icon. The sections
 * come from the "sections" argument and are set on the adapter when the view is first created. A
 * Flexbox layout flows the chips in rows from the start edge and wraps them to new rows.
 * EmptyViewModel only fills the base class's type slot.
 */
package com.elmerio.features.ralbeZaFragment.helpButtons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ListHeaderBinding
import decorations.SpacingDecoration
import app.tortenex.FabSectionAdapter
import com.elmerio.models.SettingsModel
import app.util.dpToPx
import app.util.openFabSection

@AndroidEntryPoint
class HelpButtonsSheetFragment : Hilt_HelpButtonsSheetFragment<ListHeaderBinding, EmptyViewModel>() {

    private val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel(): EmptyViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ListHeaderBinding = ListHeaderBinding.inflate(inflater, container, false)

    lateinit var languageWords: LanguageWords
    /**
     * filterIsInstance drops elements of any other type; a missing or non-list argument gives
     * null.
     */
    private val socialLinks by lazy {
        (arguments?.getSerializable("sections") as? ArrayList<*>)?.filterIsInstance<SettingsModel.FabSectionUI>()
    }
    /**
     * Created with the fragment, so it is the same instance that gets the list and the tap
     * listener below.
     */
    private val adapter = FabSectionAdapter().apply { setHasStableIds(true) }

    override fun onFirstViewCreated() {
        binding?.apply {
            // The footer map may lack "social", which leaves the title empty instead of throwing.
            titleView.text = languageWords.blocks.footer["social"]
            // The icon serves as the close button.
            iconView.setOnClickListener { dismiss() }
            recyclerView.apply {
                this.layoutManager =
                    FlexboxLayoutManager(this.context, FlexDirection.ROW).apply {
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                    }
                adapter = this@HelpButtonsSheetFragment.adapter
                addItemDecoration(
                    SpacingDecoration(
                        bottom = dpToPx(8f)
                    )
                )
            }
            (socialLinks ?: arrayListOf()).let { chips -> adapter.setItems(chips) }
            // Tapping a chip opens its section (chat, call, mail ...) and closes the sheet.
            adapter.listener = { openFabSection(requireActivity(), it); dismiss() }
        }
    }
}
