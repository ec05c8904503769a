/*
 * A sign-up success bottom sheet. It binds the translated words into its layout and wires its
 * continue button to a callback set by the screen that shows it, then closes.
 */
package com.elmerio.features.authentication.singupSuccessDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSignupSuccessBinding
import app.datastore.SchemaPrefsRepository as AppDataStore
import javax.inject.Inject

@AndroidEntryPoint
class SignupSuccessBottomSheetFragment : Hilt_SignupSuccessBottomSheetFragment<FragmentSignupSuccessBinding, EmptyViewModel>() {

    /**
     * Created by viewModels() and handed to the base class through createViewModel.
     */
    private val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    @Inject lateinit var appData: AppDataStore

    @Inject lateinit var languageWords: LanguageWords

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignupSuccessBinding {
        // The words are set on the binding before it is returned, so the layout can read its texts
        // from them.
        val it = FragmentSignupSuccessBinding.inflate(inflater, container, false)
        it.languageWords = languageWords
        return it
    }

    /** Run by the continue button before the sheet closes; set by the screen that shows the sheet. */
    var onContinueClick: (() -> Unit)? = null

    /**
     * The continue button runs [onContinueClick], then closes the sheet.
     */
    override fun onFirstViewCreated() {
        // Without a view binding, the button is left unwired.
        val binding = binding ?: return
        binding.btnContinue.setOnClickListener {
            onContinueClick?.invoke()
            dismiss()
        }
    }
}
