/*
 * Shows the user's product ratings in a pull-to-refresh list, with an empty state when none come
 * back. Ratings are fetched each time the screen resumes and on each pull. The view model answers
 * with ShowLoaderEvent and ListLoaded, and onActionReceived turns these into the spinner state,
 * the adapter rows and the visibility of the empty view. The adapter is attached to the list in
 * onDataReady, while item clicks are wired in observeViewModel to open the rating details screen.
 * The injected LanguageWords supplies the title, the empty-state texts and the row texts.
 */
package com.elmerio.features.store.rating

import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import adapters.RatingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EmptyListBinding2 as EmptyListBinding
import decorations.SpacingDecoration
import app.util.applyDimensionUnit
import app.util.dpToPx
import javax.inject.Inject
import ratings.ListLoaded

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment<EmptyListBinding, RatingViewModel>() {

    @Inject lateinit var languageWords: LanguageWords

    /**
     * It is a fragment property, so one instance keeps its rows across calls to onDataReady and
     * onActionReceived.
     */
    private val ratingAdapter = RatingAdapter()

    val viewModel: RatingViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun createBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): EmptyListBinding = EmptyListBinding
        .inflate(layoutInflater, container, false)
        .apply { this.languageWords = this@RatingFragment.languageWords }

    override fun onStart() {
        super.onStart()
        // The title is set each time the screen becomes visible; a missing "rating" entry gives an
        // empty title instead of null.
        dispatchActionToActivity(
            SetTitleEvent(languageWords.common.titles["rating"] ?: "")
        )
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume reloads the list every time the user comes back to this screen, not
        // just on first display.
        viewModel.fetchRatings()
    }

    override fun onDataReady() { 
        binding?.apply {
            refreshLayout.setOnRefreshListener {
                viewModel.fetchRatings()
            }
            recyclerView.adapter = ratingAdapter
            recyclerView.addItemDecoration(
                SpacingDecoration(12f.dpToPx(), 12f.dpToPx(), 4f.dpToPx(), 4f.dpToPx())
            )
            
            val buttonTxt = this@RatingFragment.languageWords.pages.offer["continue_shopping"]
            emptyStateView.apply {
                setButtonText(buttonTxt)
                // The empty state's button closes this screen through popFragment.
                setButtonAction { popFragment() }
                setTextMessage(this@RatingFragment.languageWords.pages.rating["no_ratings"] ?: "")
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        // Only the two actions the view model sends are handled here, after the base class has
        // seen every action; ShowLoaderEvent drives the refresh spinner.
        when (action) {
            is ShowLoaderEvent -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is ListLoaded -> {
                ratingAdapter.updateItems(action.items, languageWords)
                // An empty list shows the empty-state view; any rows hide it.
                binding?.emptyStateView?.visibility =
                    if (action.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tapping a rating opens the order's rating (the rating details screen) under the title
        // "Rate order #<order number>"; a rating without its order number opens nothing.
        ratingAdapter.setOnItemClickListener { rating ->
            val realId = rating.realId ?: return@setOnItemClickListener
            val title = "${languageWords.pages.rating["rate_order"]} #$realId"
            // The details screen gets the rating's id (0 when absent), the built title and a null
            // order id.
            navigate(2131361966, androidx.core.os.bundleOf("arg_rating" to (rating.id ?: 0L), "arg_title" to title, "order_id" to null))
        }
    }
}
