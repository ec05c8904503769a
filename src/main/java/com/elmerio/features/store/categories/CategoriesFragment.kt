/*
 * Picks which categories screen fills the tab and hosts it as a child fragment. createBinding
 * builds a bare FragmentContainerView with a fixed id as the fragment's whole view. When the base
 * calls onDataReady, the injected AppData's categories design decides between the custom-design
 * screen and the default screen, and the chosen one is put into that container.
 */
package com.elmerio.features.store.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics2.AnalyticsTracker
import com.elmerio.R
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The categories tab: shows the store's custom-design categories screen when its schema's
 * categories design is custom, otherwise the default list.
 */
@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment<ViewBinding, CategoriesViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var appConfig: AnalyticsTracker

    private val viewModel by viewModels<CategoriesViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The fixed id lets findFragmentById and replace in onDataReady find this container.
        val root = FragmentContainerView(inflater.context).apply { id = R.id.categoriesDesignContainer }
        // ViewBinding has a single getRoot method, so this lambda is the binding and always
        // returns the container.
        return ViewBinding { root }
    }

    override fun createViewModel(): CategoriesViewModel = viewModel

    override fun onDataReady() {
        // If a child is already in the container, it is kept and nothing is replaced. That child
        // may have been restored by the fragment manager after recreation or placed by an earlier
        // onDataReady.
        if (childFragmentManager.findFragmentById(R.id.categoriesDesignContainer) != null) return
        // Any design value other than Custom falls through to the default list.
        val screen = if (appData.categoriesDesign == AppData.CategoriesType.Custom) CustomDesignCategoriesFragment()
        else DefaultCategoriesFragment()
        childFragmentManager.beginTransaction().replace(R.id.categoriesDesignContainer, screen).commit()
    }
}
