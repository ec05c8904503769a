/*
 * Sets up a horizontally snapping intro pager. onDataReady fills the fragment's adapter with the
 * intro images from the injected AppData, then attaches a page indicator, a scroll listener and
 * that adapter to the list. The end and skip buttons share one click listener type, told apart by
 * an index. The language words are bound when the layout is inflated, and a menu theme also
 * changes the start destination of the main nav graph.
 */
package com.elmerio.features.intro

import app.adapters.GenericAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import app.databinding2.PagerHeaderBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.LocalDataRepository
import app.intro.IntroClickListener
import app.intro.IntroScrollListener
import javax.inject.Inject
import app.util.setOnClick
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.elmerio.R

@AndroidEntryPoint
class IntroFragment :
    Hilt_IntroFragment<PagerHeaderBinding, EmptyViewModel>() {

    private val viewModel: EmptyViewModel by viewModels()
    /**
     * Kept as a field so it lives as long as the fragment; onDataReady fills it with items before
     * handing it to the list.
     */
    val adapter = GenericAdapter(GenericAdapter.INTRO)

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var settingsManager: LocalDataRepository

    override fun createViewModel(): EmptyViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PagerHeaderBinding =
        PagerHeaderBinding.inflate(inflater, parent, false).apply { setLanguageWords(this@IntroFragment.languageWords) }


    override fun onDataReady() {

        binding?.apply {
            pagerIndicator.binding?.rootLayout?.background = null
            // A missing image list becomes an empty one, so the adapter and the indicator both get
            // zero pages instead of failing.
            val images = appData.introImages ?: arrayListOf()
            GenericAdapter.setItems(adapter, images)

            val layoutManager = PreCachingLayoutManager(root.context).apply {
                setOrientation(androidx.recyclerview.widget.RecyclerView.HORIZONTAL)

            }
            itemList.apply {
                this.layoutManager = layoutManager
                // Snapping settles every fling on exactly one item, which is what makes the
                // horizontal list behave as a pager.
                PagerSnapHelper().attachToRecyclerView(this)
                // The indicator takes its count from the same list the adapter was given, so its
                // dots match the pages.
                pagerIndicator.updateIndicator(
                    this,
                    images.size,
                    false
                )
                // The scroll listener is given this fragment and the value 0, just as the end
                // button's click listener is.
                addOnScrollListener(
                    IntroScrollListener(
                        this@IntroFragment,
                        0
                    )
                )
                adapter = this@IntroFragment.adapter
            }

            // The menu action leads to the main graph, which for a menu theme's store starts on the
            // menu theme's host (a destination inside a nested graph is no action's target from outside it).
            if (appData.themeType == AppData.ThemeType.Menu) (findNavController().graph.findNode(R.id.main_navigation) as? NavGraph)?.setStartDestination(R.id.menuTheme)
            // End gets index 0 and skip gets index 1, so one listener type handles both buttons.
            btnEnd.setOnClick(
                l = IntroClickListener(this@IntroFragment, 0)
            )
            btnSkip.setOnClick(
                l = IntroClickListener(this@IntroFragment, 1)
            )
        }
    }


}
