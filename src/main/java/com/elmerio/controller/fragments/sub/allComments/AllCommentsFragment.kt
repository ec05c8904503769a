/*
 * Shows a paged list of comments for the page id and product id in its arguments.
 * AllCommentsViewModel is bound into the layout and holds the page number. loadComments fetches
 * that page, AllCommentsScrollListener advances the page and calls loadComments again, and results
 * arrive through commentsLiveData. Report taps either send a logged-out user to sign in or open a
 * report dialog.
 */
package com.elmerio.controller.fragments.sub.allComments

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import callbacks.NotificationObserver
import com.elmerio.bases.NewBaseFragment
import com.elmerio.controller.dialogs.ReportCommentDialog
import com.elmerio.model.AppSetting
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.model.enums.FragmentFunctionType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAllCommentsBinding
import decorations.SpacingItemDecoration
import extensions.isLoggedIn
import javax.inject.Inject
import observers.SearchObserver
import ui.ViewUtils

@AndroidEntryPoint
class AllCommentsFragment : NewBaseFragment() {

    @Inject
    lateinit var supported: SchemaModel.Supported

    @Inject
    lateinit var appSetting: AppSetting

    /**
     * Read once on first use; newInstance leaves a key out when its value is null, so the defaults
     * given here apply.
     */
    private val productId: Long by lazy { arguments?.getLong("product_id", 0L) ?: 0L }
    private val pageId: String by lazy { arguments?.getString("page_id", "") ?: "" }

    override fun getViewModelClass(): Class<AllCommentsViewModel> {
        return AllCommentsViewModel::class.java
    }

    override fun createBinding(): ViewBinding {
        // getViewModel is called during inflation, so the view model must already exist; the
        // lifecycle owner lets bound LiveData update the layout.
        return FragmentAllCommentsBinding.inflate(layoutInflater).apply {
            val viewModel = getViewModel() as AllCommentsViewModel
            lifecycleOwner = this@AllCommentsFragment
            this.viewModel = viewModel
        }
    }

    override fun onFirstViewCreated() {

        val viewModel = getViewModel() as AllCommentsViewModel

        // When the report listener already holds items, no load starts and no refresh listener,
        // spacing or scroll listener is added.
        if (viewModel.reportClickListener.items.isEmpty()) {

            loadComments()

            val binding = getBinding() as FragmentAllCommentsBinding

            binding.swipeRefresh.setOnRefreshListener(NotificationObserver(4, this))

            binding.recyclerView.apply {

                val spacing = ViewUtils.dpToPx(this, 16f)
                this.addItemDecoration(
                    SpacingItemDecoration(
                        intArrayOf(spacing, spacing, spacing, spacing)
                    )
                )
                addOnScrollListener(AllCommentsScrollListener(this@AllCommentsFragment, layoutManager))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = getViewModel() as AllCommentsViewModel

        // Reassigned on every observeViewModel call so that report taps reach this fragment
        // instance.
        viewModel.reportClickListener.onReport = { commentID ->
            if (!isLoggedIn()) {
                actionListener?.onAction(FragmentFunctionType.OpenAuthActivity, null)
            } else {
                val reportCommentDialog = ReportCommentDialog()
                reportCommentDialog.onSubmit = ReportCommentCallback(reportCommentDialog, this, commentID)
                reportCommentDialog.show(parentFragmentManager, "ReportCommentDialog")
            }
        }

        viewModel.commentsLiveData.observe(this, SearchObserver(1, this))
    }

    fun loadComments() {
        val viewModel = getViewModel() as AllCommentsViewModel
        // If the scroll listener has just moved currentPage from 3 to 4, this requests page 4.
        val pageNumber = viewModel.pagination.currentPage

        viewModel.fetchComments(pageId, productId, pageNumber)
    }

    companion object {
        /**
         * Returns only the argument Bundle, not a fragment.
         */
        fun newInstance(
            title: String?,
            pageId: String? = null,
            productId: Long? = null
        ): Bundle {
            return Bundle().apply {
                pageId?.let {
                    putString("page_id", it)
                }
                productId?.let {
                    putLong("product_id", it)
                }
                putString("the_title", title)
            }
        }
    }
}
