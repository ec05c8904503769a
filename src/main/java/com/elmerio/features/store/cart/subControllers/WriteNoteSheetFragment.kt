package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.AddNoteBinding
import app.databinding2.EditFieldBinding
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.SelectedOption
import dagger.hilt.android.AndroidEntryPoint

/**
 * The note of a cart line: the field shows the line's [notes]; saving hands the line ([productId], the cart
 * item's id), its [quantity], the new note and its [selectedOptions] to [callback], which saves them on the
 * cart, and closes the sheet; the close icon only closes it.
 */
@AndroidEntryPoint
class WriteNoteSheetFragment : Hilt_WriteNoteSheetFragment<EditFieldBinding, EmptyViewModel>() {

    lateinit var languageWords: LanguageWords

    var productId: Long = 0
    var quantity: Int = 1
    var notes: String = ""
    var selectedOptions: ArrayList<SelectedOption> = arrayListOf()
    var callback: ((Long, String, Int, ArrayList<*>) -> Unit)? = null

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditFieldBinding =
        AddNoteBinding(inflater.inflate(R.layout.add_note, container, false)).apply { words = languageWords }

    override fun onFirstViewCreated() {
        binding?.apply {
            input.setText(notes)
            titleText.setOnClickListener {
                callback?.invoke(productId, input.text.toString(), quantity, selectedOptions)
                dismiss()
            }
            icons.setOnClickListener { dismissAllowingStateLoss() }
        }
    }
}
