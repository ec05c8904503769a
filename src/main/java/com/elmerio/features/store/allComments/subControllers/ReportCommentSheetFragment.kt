/*
 * Confirmation sheet for reporting one comment. Pressing the action button, or receiving an
 * AllCommentsActionEvent from the view model, passes the comment id to onReportConfirmed and
 * closes the sheet. ShowLoaderEvent puts the button into or out of its loading state, and tapping
 * the title closes the sheet without reporting.
 */
package com.elmerio.features.store.allComments.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import comments.AllCommentsActionEvent
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ButtonTextBinding
import app.data.ShowLoaderEvent
import app.data.UiAction
import helpers.onDebouncedClick
import javax.inject.Inject

@AndroidEntryPoint
class ReportCommentSheetFragment :
    Hilt_ReportCommentSheetFragment<ButtonTextBinding, AllCommentsViewModel>() {

    /**
     * Set by the caller. If it is null, confirming only closes the sheet.
     */
    var onReportConfirmed: ((commentId: Long) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Bundle.getLong returns 0 when "comment_id" is missing.
     */
    private val commentId: Long by lazy { requireArguments().getLong("comment_id") }

    private val viewModel by viewModels<AllCommentsViewModel>()
    override fun createViewModel(): AllCommentsViewModel = viewModel

    override fun onFirstViewCreated() {
        binding?.apply {
            actionButton.setOnClickListener {
                    onReportConfirmed?.invoke(commentId)
                    // Allows the sheet to close even if the host's state has already been saved.
                    dismissAllowingStateLoss()
            }
            // Debounced, so repeated taps on the title do not fire several dismiss calls.
            titleView.onDebouncedClick { dismiss() }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> { binding?.actionButton?.setLoading(action.showLoader, true) }
            is AllCommentsActionEvent -> {
                // Follows the same path as the button: report the id, then close.
                onReportConfirmed?.invoke(commentId)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ButtonTextBinding.inflate(inflater, container, false).also {
            // Language words are set on the binding as soon as it is inflated.
            it.mLanguageWords = languageWords
        }
}
