/*
 * Bottom sheet that asks the user to confirm deleting a review and hands the review id back to
 * whoever set deleteCallback. The id comes from the "id" argument, read lazily on first use and 0
 * when no arguments are present. Pressing the action button invokes the callback and dismisses the
 * sheet at once, while the close icon on the title only dismisses. The sheet has its own
 * RatingDetailsViewModel, whose actions can show the button's loading state or also invoke the
 * callback on DeleteReviewSuccessAction.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import app.data.ShowLoaderEvent
import app.data.UiAction
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ButtonTextsBinding
import extensions.adjustAlpha
import extensions.getColorCompat
import extensions.onImageClickListener
import javax.inject.Inject
import app.ratingdetails.OnDeleteReviewSuccess as DeleteReviewSuccessAction
import app.orders.dismissSheet

@AndroidEntryPoint
class DeleteReviewSheetFragment : Hilt_DeleteReviewSheetFragment<ButtonTextsBinding, RatingDetailsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    private val reviewId: Long by lazy { arguments?.getLong("id", 0L) ?: 0L }

    /**
     * Public so a caller can set it; while it is null, confirming only dismisses the sheet.
     */
    var deleteCallback: ((Long) -> Unit)? = null

    /**
     * viewModels() scopes this model to the sheet itself, so it is not shared with a parent
     * fragment or the activity.
     */
    val viewModel: RatingDetailsViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        ButtonTextsBinding.inflate(layoutInflater, container, false)
            .apply { this.mWords = this@DeleteReviewSheetFragment.languageWords }

    override fun onFirstViewCreated() {
        // The heading joins the "delete" word and the rating label with a space, so "Delete" and
        // "Rating" give "Delete Rating".
        binding?.let { view ->
            view.detailView.text =
                "${languageWords.pages.checkout["delete"]} ${languageWords.pages.categories["filter_rating"]}"
            // The "delete_confirm" text has its ":field" placeholder replaced by the rating label;
            // a missing entry gives an empty text.
            view.subtitleView.text = languageWords.common.messages["delete_confirm"].replace(
                ":field",
                languageWords.pages.categories["filter_rating"]
            )
            view.actionButton.setOnClickListener {
                // The callback runs before dismissSheet, so the caller receives the id even though
                // the sheet closes right after.
                deleteCallback?.invoke(reviewId)
                dismissSheet()
            }
            view.titleView.onImageClickListener { dismissSheet() }
            // Full color while enabled, faded color while disabled
            binding?.actionButton?.let { button ->
                val color = button.getColorCompat(2131099729)
                // A minus sign on a state attribute means "not in that state", so the first row
                // matches an enabled button and the second a disabled one; ColorStateList uses the
                // first row that matches.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                )
                val colors = ColorStateList(states, intArrayOf(color, adjustAlpha(0.1f, color)))
                // The tint is set on the inner button reached through the custom view's binding,
                // not on the custom view itself.
                button.binding?.button?.backgroundTintList = colors
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.actionButton?.setLoading(action.showLoader, true)
            is DeleteReviewSuccessAction -> deleteCallback?.invoke(reviewId)
        }
    }
}
