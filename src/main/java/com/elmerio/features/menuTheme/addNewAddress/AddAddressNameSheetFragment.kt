/*
 * Bottom sheet with one editable text field that is filled from the "name" argument and focused
 * when first shown. Tapping the select-location button passes the field's current text to the
 * callback given at construction. The field's binding gets the injected language words when it is
 * inflated.
 */
package com.elmerio.features.menuTheme.addNewAddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EditTextFieldBinding
import javax.inject.Inject
import app.util.setOnClick

@AndroidEntryPoint
class AddAddressNameSheetFragment(
    val onSelectLocation : (String) -> Unit
) : Hilt_AddAddressNameSheetFragment<EditTextFieldBinding, EmptyViewModel>()  {

    // Used by the system when it recreates the sheet; the selection then has no receiver.
    constructor() : this({})

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {
        binding?.run {
            // A missing arguments bundle or "name" key leaves the field empty.
            val name =arguments?.getString("name").orEmpty()
            inputField.apply {
                setText(name)
                requestFocus()
            }

            // Every tap calls the callback again, and nothing in this class dismisses the sheet.
            btnSelectLocation.setOnClick {
                onSelectLocation(inputField.text.toString())
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): EditTextFieldBinding = EditTextFieldBinding.inflate(inflater, container, false)
        .apply {
            setLanguageWords(this@AddAddressNameSheetFragment.languageWords)
        }

}
