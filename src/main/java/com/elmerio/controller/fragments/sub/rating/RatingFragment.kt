/*
 * Shows the list of order ratings and opens the details screen for the one the user taps. On each
 * view creation it asks the view model to load ratings. It attaches the view model's long-lived
 * adapter and spacing once, and wires pull-to-refresh. The view model's loading callback drives
 * the refresh spinner, and an observer on the ratings LiveData handles each new list. Tapping a
 * rating that has a realId navigates to the details screen with a localized title.
 */
package com.elmerio.controller.fragments.sub.rating

import app.util.dpToPx
import observers.RatingObserver
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseFragment
import com.elmerio.controller.fragments.sub.ratingDetails.RatingDetailsFragment
import com.elmerio.model.OrderRating
import helpers.getWord
import databinding.FragmentRatingBinding
import listeners.RatingRefreshListener
import decorations.SpacingItemDecoration

class RatingFragment : NewBaseFragment<RatingViewModel, FragmentRatingBinding>() {

    override fun getViewModelClass() = RatingViewModel::class.java
    override fun createBinding() = FragmentRatingBinding.inflate(layoutInflater).also {
        it.lifecycleOwner = this
        it.useActivityViewModel = useActivityViewModel
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including a recreated view, and each call starts a new
        // repository request observed with the fragment itself as lifecycle owner.
        viewModel.loadRatings(this)

        // The adapter lives in the view model and outlives the view, so setup runs whenever the
        // current recycler view has no adapter attached yet, including on a recreated view.
        if (binding.recyclerView.adapter == null) {
            binding.swipeRefresh.setOnRefreshListener(RatingRefreshListener(4, this))

            binding.recyclerView.run {
                // The decoration check stops a second spacing decoration from stacking on the same
                // view; DEFAULT_VALUE is zero.
                if (itemDecorationCount == DEFAULT_VALUE) {
                    adapter = viewModel.ratingAdapter

                    // Two 8 dp values and two 16 dp values are converted to pixels;
                    // SpacingItemDecoration decides which side each of the four entries applies
                    // to.
                    val spacing = dpToPx(8f)
                    val sideSpacing = dpToPx(16f)
                    addItemDecoration(
                        SpacingItemDecoration(
                            intArrayOf(
                                spacing,
                                spacing,
                                sideSpacing,
                                sideSpacing
                            )
                        )
                    )
                }
            }
        }

        // Assigning replaces any earlier callback, so only the current view's swipe layout follows
        // loading; the Int argument is ignored here.
        viewModel.loadingListener = { isLoadingFlag: Boolean, _: Int ->
            binding.swipeRefresh.isRefreshing = isLoadingFlag
        }

        viewModel.ratings.observe(viewLifecycleOwner, RatingObserver(3, this))

        // Items without a realId do nothing. The bundle carries id, or 0L when id is null, while
        // the title shows realId after toLong(), so any fractional part is dropped.
        viewModel.ratingAdapter.onItemClick = { selectedRating: OrderRating ->
            val realOrderId = selectedRating.realId
            if(realOrderId != null) {
                val title = "${getWord("rate_order", useActivityViewModel.pages.rating)} #${realOrderId.toLong()}"
                findNavController().navigate(
                    R.id.action_global_ratingDetailsFragment,
                    RatingDetailsFragment.RatingDetailsArguments.create(selectedRating.id ?: 0L, title),
                    null
                )
            }
        }

    }
}
