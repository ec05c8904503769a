/*
 * Shows brands in a vertical staggered grid whose column count follows the screen width. The
 * screen also has a search field, two tabs, pull-to-refresh, and paging that loads more as the
 * grid is scrolled to its end. The fragment owns the layout and listeners. Both adapters, the
 * Pagination state and the isLoadingMore flag live in BrandsViewModel and are read and written
 * from here. Every fetch calls getBrands with an empty keyword, and the scroll listener advances
 * the page before fetching again.
 */
package com.elmerio.controller.fragments.sub.brands

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import base.ScreenTracker
import com.elmerio.bases.NewBaseFragment
import com.elmerio.batonia.R
import com.elmerio.model.components.Pagination
import databinding.FragmentBrandsBinding
import decorations.SpacingItemDecoration
import helpers.iconText
import app.util.dpToPx

class BrandsFragment : NewBaseFragment<FragmentBrandsBinding, BrandsViewModel>() {

    /**
     * Built lazily on the first read of value inside resetLayout, so requireContext is called only
     * after the view exists; the drawable is applied only if it resolves.
     */
    val dividerDecoration = lazy {
        DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.line_divider_without_background
            )?.let { setDrawable(it) }
        }
    }

    /**
     * Starts as a three-column manager; resetLayout replaces it with one sized to the screen, and
     * the scroll listener reads that replacement.
     */
    var layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

    override fun createBinding(): FragmentBrandsBinding {
        return FragmentBrandsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@BrandsFragment
            viewModel = this@BrandsFragment.viewModel
            useActivityViewModel = activityViewModel
        }
    }

    override fun getViewModelClass(): Class<BrandsViewModel> {
        return BrandsViewModel::class.java
    }

    override fun onFirstViewCreated() {
        // resetLayout below sets a layout manager, so this guard lets the setup, with its
        // listeners and decorations, run at most once per RecyclerView.
        if (binding.rvBrands.layoutManager == null) {

            resetLayout()

            val tabs = ArrayList<String>()
            tabs.add(iconText(59871))
            tabs.add(iconText(59687))

            binding.tabView.apply {
                setTabs(tabs, true, false)
                // Either tab jumps back to the top and rebuilds the grid; which tab was clicked is
                // not used.
                argTabItemClick = { _, _ ->
                    binding.rvBrands.scrollToPosition(0)
                    resetLayout()
                }
            }
            binding.searchField.apply {
                // Last query seen by the watcher, so unchanged text is ignored
                var lastQuery: String? = null
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Typing alone never filters; only clearing the field restores both adapters'
                    // full lists, while the search itself waits for Enter.
                    override fun afterTextChanged(s: Editable?) {
                        val query = s?.toString().orEmpty()
                        if (query == lastQuery) return
                        lastQuery = query
                        if (query.isEmpty()) {
                            viewModel.brandsAdapter.submitList(viewModel.brandsAdapter.originalList)
                            viewModel.brandsListAdapter.restoreOriginalList()
                        }
                    }
                })
                // Acts only on ACTION_DOWN of Enter, so one key press searches once; returning
                // true consumes the event, and other keys pass through.
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                        val query = binding.searchField.text.toString()
                        viewModel.apply {
                            // brandsAdapter gets its search result resubmitted, while
                            // brandsListAdapter filters itself; an empty query restores both, the
                            // same as the text watcher does.
                            if (query.isNotEmpty()) {
                                brandsAdapter.submitList(brandsAdapter.search(query))
                                brandsListAdapter.search(query)
                            } else {
                                brandsAdapter.submitList(brandsAdapter.originalList)
                                brandsListAdapter.restoreOriginalList()
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            // Both adapters handle clicks the same way: a brand with no id is ignored, otherwise
            // the details screen opens with the id and openedFromApp set to true.
            viewModel.brandsListAdapter.setOnItemClick = { brand, _ ->

                brand.id?.let {
                    navigate(
                        R.id.brandDetailsFragment,
                        bundleOf("id" to it).apply {
                            putBoolean("openedFromApp", true)
                        })
                }
            }

            viewModel.brandsAdapter.setOnItemClick = { brand, _ ->
                brand.id?.let {
                    navigate(
                        R.id.brandDetailsFragment,
                        bundleOf("id" to it).apply {
                            putBoolean("openedFromApp", true)
                        })
                }
            }

            // The typed query is never passed here, so searching works only on the brands the
            // adapters already hold.
            viewModel.getBrands("")
            binding.rvBrands.apply {
                val spacing = dpToPx(5f)
                addItemDecoration(SpacingItemDecoration(intArrayOf(spacing, spacing, spacing, spacing)))

                setHasFixedSize(true)
                setItemViewCacheSize(20)

            }

            binding.swipeRefreshLayout.setOnRefreshListener {
                // A fresh Pagination restarts paging before the reload; the spinner is cleared at
                // once, not when the request finishes.
                viewModel.pagination = Pagination()
                viewModel.getBrands("")
                binding.swipeRefreshLayout.isRefreshing = false


            }

        }
    }

    /**
     * Rebuilds the grid: clears views and the divider, sizes a new StaggeredGridLayoutManager from
     * the screen width, attaches brandsListAdapter and adds a scroll listener for paging.
     */
    fun resetLayout() {
        binding.rvBrands.apply {
            removeAllViews()
            dividerDecoration.value?.let { divider ->
                removeItemDecoration(divider)
            }
            removeAllViews()
            layoutManager = null
            val densityDpi = context.resources.displayMetrics
            // Define the desired width of each column in dp
            val columnWidthDp = 120f

            // Calculate the span count based on the available width and desired column width
            val spanCount = (densityDpi.widthPixels.toFloat() / densityDpi.density / columnWidthDp).toInt()

            this@BrandsFragment.layoutManager = StaggeredGridLayoutManager(
                spanCount, StaggeredGridLayoutManager.VERTICAL
            )
            setLayoutManager(this@BrandsFragment.layoutManager)
            adapter = viewModel.brandsListAdapter
            val gridLayoutManager = this@BrandsFragment.layoutManager
            // Loads the next page once the last item becomes visible
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // One position is returned per span, and the largest is the lowest item on
                    // screen; an empty array ends the check here.
                    val lastVisible = gridLayoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
                    // Fetches only when no page request is in flight, the server reported more
                    // pages, and the item at itemCount - 1 is visible. isLoadingMore is set before
                    // the call so that further scroll events do not ask for the same page again.
                    if (!viewModel.isLoadingMore && viewModel.pagination.isThereMore &&
                        lastVisible >= gridLayoutManager.itemCount - 1
                    ) {
                        viewModel.pagination.incrementPage()
                        viewModel.isLoadingMore = true
                        viewModel.getBrands("")
                    }
                }
            })
        }

    }

    companion object {
        const val defaultIndex: Int = 0

    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.logScreen("BrandsFragment", "العلامات التجارية")


    }


}
