/*
 * Shows one page and its comments, and lets the user post and report comments. The page id comes
 * from the arguments built by newArguments. onFirstViewCreated wires the comment cell, the list
 * spacing, report and pull-to-refresh, and starts the first load. observeViewModel reacts to the
 * view model's page, comments and click events. Requests run in viewModelScope, so they outlive
 * the view; results come back through the view model's LiveEvent holders.
 */
package com.elmerio.controller.fragments.sub.pageInfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseFragment
import com.elmerio.controller.activities.AuthenticationActivity
import com.elmerio.controller.dialogs.ReportCommentDialog
import com.elmerio.model.AppSetting
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.model.enums.FragmentFunctionType
import common.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPageInfoBinding
import decorations.SpacingItemDecoration
import app.util.dpToPx
import helpers.Assertions
import helpers.StringUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PageInfoFragment : BaseFragment<FragmentPageInfoBinding, PageViewViewModel>() {

    @Inject
    lateinit var schemaSupported: SchemaModel.Supported

    @Inject
    lateinit var appSetting: AppSetting

    /**
     * Lazy, so the arguments are read on first use rather than at construction, when they may not
     * be set yet.
     */
    private val pageId by lazy {
        arguments?.getString("page_id") ?: ""
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches the started state. A successful sign-in re-runs setData(true) so
     * the comment cell refreshes its state.
     */
    private var authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            binding.sendCommentCell.setData(true)
        }
    }

    companion object PageInfoArguments {

        /**
         * The "page_id" key written here is the one pageId reads back.
         */
        fun newArguments(nameForTitle: String?, pageId: String) = Bundle().apply {
            putString("the_title", nameForTitle)
            putString("page_id", pageId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view under the fixed
        // label.
        AppLogger.logScreenView("PageInfoFragment", "الصفحات التعريفية")
    }

    override fun createBinding() = FragmentPageInfoBinding.inflate(layoutInflater).apply {
        // Without a lifecycle owner, data-binding expressions would not follow LiveData changes in
        // the layout.
        lifecycleOwner = this@PageInfoFragment
        languageWords = this@PageInfoFragment.languageWords
        viewModel = this@PageInfoFragment.viewModel
    }

    override fun getViewModelClass(): Class<PageViewViewModel> {
        return PageViewViewModel::class.java
    }


    override fun onFirstViewCreated() {
        binding.sendCommentCell.apply {
            // The callback's argument is the typed text, sent under the "ask_textarea" key.
            setArgOnClickSend {
                activity?.let { it1 -> StringUtils.hideKeyboard(it1) }
                viewModel.apply {
                    viewModelScope.launch {
                        sendComment(
                            this@apply,
                            pageId,
                            hashMapOf("ask_textarea" to it)
                        )
                    }
                }
            }
            setArgOnSignClick {
                authLauncher.launch(Intent(context, AuthenticationActivity::class.java))
            }
            // Initial state of the cell; the auth result above calls it again after sign-in.
            setData(true)
        }
        binding.commentsRecyclerView.apply {
            // Converted once, then applied as the same 10dp on all four sides of each item.
            val space = dpToPx(10f)
            addItemDecoration(SpacingItemDecoration(intArrayOf(space, space, space, space), 1))
        }

        binding.btnReport.setOnClickListener {
            ReportCommentDialog().apply {
                onSubmit = {
                    dismiss()
                }
            }.show(parentFragmentManager, "ReportCommentDialog")
        }


        // All steps run in order in one coroutine, so the error flag reads page.value only after
        // loadPage has returned, and loading is cleared after both loads.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.apply {
                viewModelScope.launch {
                    _mutableLoadingFlow.emit(true)
                    loadPage(this@apply, pageId)
                    // The error flag is true exactly when no page is held after the reload.
                    _dataErrorFlow.emit(page.value == null)
                    loadComments(this@apply, pageId)
                    _mutableLoadingFlow.emit(false)
                }
            }
        }

        // Skipped when the view model already holds a page, so a recreated view reuses data
        // instead of fetching again. The two launches are separate, so neither load waits for the
        // other.
        if (viewModel.page.value == null) {
            viewModel.apply {
                viewModelScope.launch {
                    loadPage(this@apply, pageId)
                }
                viewModelScope.launch {
                    loadComments(this@apply, pageId)
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // When Assertions.isUserLoggedIn() is false this opens the auth activity, and only the
            // other branch shows the report dialog; the branches follow that call's result as
            // written.
            events.onClick = {
                if (!Assertions.isUserLoggedIn()) {
                    actionListener?.onDoFunction(FragmentFunctionType.OpenAuthActivity, null)
                } else {
                    ReportCommentDialog().apply {
                        onSubmit = { reason ->
                            dismiss()
                            viewModelScope.launch {
                                // `it` is the value the click event passed to onClick, sent with
                                // the reason chosen in the dialog.
                                reportComment(this@PageInfoFragment.viewModel, it, reason)
                            }
                        }
                    }.show(parentFragmentManager, "ReportCommentDialog")
                }
            }
            comments.observe(this@PageInfoFragment) {
                // The safe call does nothing until an adapter is set; when one is set, the whole
                // list is redrawn for each new comments value.
                binding.commentsRecyclerView.adapter?.notifyDataSetChanged()
            }
            page.observe(this@PageInfoFragment) {
                // The title is changed only for a non-empty title; a page without attributes or
                // title leaves the current title as it is.
                if (it.attributes != null && !it.attributes.title.isNullOrEmpty())
                    actionListener?.onDoFunction(
                        FragmentFunctionType.ChangeFragmentTitle,
                        it.attributes.title
                    )
            }
        }
    }
}
