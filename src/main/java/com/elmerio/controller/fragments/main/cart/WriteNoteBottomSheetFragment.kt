/*
 * A bottom sheet for editing one note, configured by setting its public fields before it is shown.
 * Its view opens showing the note text, with the field focused and the keyboard up. Saving passes
 * the edited text to onNoteSaved together with the unchanged noteId, maxLength and
 * selectedOptions.
 */
package com.elmerio.controller.fragments.main.cart

import android.os.Bundle
import android.view.View

import cd.showKeyboard

import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.SelectedOption
import com.elmerio.utils.BaseViewModel

import ji.WriteNoteBinding

class WriteNoteBottomSheetFragment : NewBaseBottomSheetFragment<WriteNoteBinding, BaseViewModel>() {
	
	override val viewModelClass: Class<BaseViewModel>
		get() = BaseViewModel::class.java
	var onNoteSaved: ((Long, String, Int, ArrayList<SelectedOption>) -> Unit)? = null
	var noteId: Long = 0
	var note = ""
	/**
	 * Passed through to onNoteSaved unchanged. This class applies no limit with it.
	 */
	var maxLength = 0
	var selectedOptions: ArrayList<SelectedOption> = arrayListOf()
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.run {
			noteEdit.setText(note)
			saveButton.setOnClickListener {
				onNoteSaved?.invoke(
					noteId,
					noteEdit.text.toString(),
					maxLength,
					selectedOptions
				)
			}
			noteEdit.requestFocus()
			context?.showKeyboard()
		}
	}
	
	override fun createBinding(): WriteNoteBinding {
		val inflated = WriteNoteBinding.inflate(layoutInflater)
		inflated.lifecycleOwner = this
		inflated.setLanguageWords(languageWords)
		return inflated
	}
}
