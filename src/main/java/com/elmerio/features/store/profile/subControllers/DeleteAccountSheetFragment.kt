/*
 * Lets the user confirm or cancel deleting their account by raising events for the hosting
 * activity: the delete button dispatches DeleteAccountEvent and the cancel button dispatches
 * BackProfileEvent. It performs no deletion itself. Its view is the delete_account layout wrapped
 * in DeleteAccountBinding, which is handed the injected language words for its texts.
 */
package com.elmerio.features.store.profile.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.DeleteAccountBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FourTextBinding2 as FourTextBinding
import javax.inject.Inject
import app.analytics2.AnalyticsTracker as EventsLogger
import app.util.setOnClick

@AndroidEntryPoint
class DeleteAccountSheetFragment : Hilt_DeleteAccountSheetFragment<FourTextBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsEvents: EventsLogger

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onFirstViewCreated() {
        binding?.btnSheetDelete?.setOnClickListener {
            dispatchActionToActivity(DeleteAccountEvent)
        }

        binding?.btnCancel?.setOnClick {
            dispatchActionToActivity(BackProfileEvent)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FourTextBinding {
        // Hilt injects fields into a fragment before its view is created, so languageWords is
        // already set when it is bound here.
        val binding = DeleteAccountBinding(inflater.inflate(com.elmerio.R.layout.delete_account, container, false))
        binding.mLanguageWords = this.languageWords
        return binding
    }
}
