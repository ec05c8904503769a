/*
 * Loads categories by one of two routes chosen from the requested type. A null or Default type
 * observes page 1 of a paged source against the caller's lifecycle; any other type runs the
 * repository flow through launchWithDefaults. Both routes are handed this view model.
 */
package com.elmerio.controller.fragments.main.categories

import androidx.lifecycle.LifecycleOwner
import af.CategoriesObserver
import bg.CategoriesResultCallback
import com.elmerio.model.appArchitecture.AppData.CategoriesType
import com.elmerio.utils.BaseViewModel
import ea.ApiRepository
import app.remote.CategoriesRepository
import oi.CategoriesPagedSource
import ze.ViewModelEvent

class CategoriesViewModel(private val repository: CategoriesRepository, private val appPreferences: ApiRepository) : BaseViewModel() {

    /**
     * Null until a caller assigns it.
     */
    var onResultCallback: ((ViewModelEvent<*>) -> Unit)? = null

    fun loadCategories(lifecycleOwner: LifecycleOwner, categoriesType: CategoriesType?) {

        (categoriesType ?: CategoriesType.Default).let { type ->

            if (type == CategoriesType.Default) {
                // Only the first page is requested here.
                val pagedSource = CategoriesPagedSource().page(1)
                pagedSource.observe(lifecycleOwner, CategoriesObserver(4, this))

            } else {
                val requestFlow = repository.fetchCategories()

                launchWithDefaults(flow = requestFlow, onResult = CategoriesResultCallback(this))
            }
        }
    }
}
