/*
 * Lets the user type a query, shows matching products in a paged list and returns the chosen
 * product to the calling screen. Each edit resets paging to page 1 and starts a search through the
 * view model. Scrolling near the end asks for the next page, as long as the view model reports a
 * next page and no load in progress. Results arrive through the products event. A click serializes
 * the product into the result Intent and closes the screen.
 */
package com.elmerio.controller.activities.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import listeners.NotificationObserver
import com.elmerio.bases.BaseActivity
import converters.StringUtils
import ui.ViewUtils
import bindings.ActivitySearchBinding
import search.ClickListener
import search.SearchObserver
import helpers.EndlessScrollListener

class SearchActivity : BaseActivity() {

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun createBinding(): ViewBinding = ActivitySearchBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@SearchActivity
            presenter = this@SearchActivity.getPresenter()
            viewModel = getViewModel()
        }

    override fun setupObservers() {
        super.setupObservers()
        getViewModel().products.observe(this, SearchObserver(0, this))
        getViewModel().adapter.onItemClick = { product ->
            if (product != null) {
                // Null items are ignored. A picked product is returned as a serialized string
                // under the key product, with RESULT_OK.
                setResult(Activity.RESULT_OK, Intent().putExtra("product", StringUtils.serialize(product)))
                finish()
            }
        }
    }

    override fun setupListeners() {
        getBinding().btnBack.setOnClickListener(ClickListener(0, this))

        // The endless scroll listener is attached only when the list already has a
        // LinearLayoutManager.
        val layoutManager = getBinding().rvProducts.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            getBinding().rvProducts.addOnScrollListener(object :
                    EndlessScrollListener(layoutManager, 10) {
                    // Paging stops once the pagination from the server has no next page.
                    override fun isLastPage(): Boolean = getViewModel().pagination.next == null
                    override fun isLoading(): Boolean = getViewModel().isLoadingMore
                    override fun loadMore() {
                        // This is set before the request so the listener does not start a second
                        // load. The view model clears it when the request finishes.
                        getViewModel().isLoadingMore = true
                        getViewModel().searchProducts(
                            getBinding().etSearch.text.toString()
                        )
                    }
                })
        }

        getBinding().swipeRefresh.setOnRefreshListener(NotificationObserver(2, this))

        getBinding().etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    // Every edit restarts paging, so the next search asks for page 1 of the new
                    // text.
                    getViewModel().pagination.currentPage = 1
                    if (editable.isNotEmpty()) {
                        getViewModel().searchProducts(editable.toString())
                        ViewUtils.updateVisibility(getBinding().rvProducts, false)
                        ViewUtils.updateVisibility(getBinding().emptyState, true)
                    } else {
                        // An empty field clears the list by passing page 1 with no items.
                        getViewModel().adapter.setData(
                            getViewModel().pagination.currentPage, arrayListOf()
                        )
                        ViewUtils.updateVisibility(getBinding().emptyState, false)
                    }
                }
            }

        })
    }

    companion object {
        const val DEFAULT_RESULT: Int = 0
    }
}
