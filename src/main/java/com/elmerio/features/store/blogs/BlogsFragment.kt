/*
 * Shows blog articles in a list under a row of category tabs, driven by UI actions from
 * BlogsViewModel. onActionReceived switches the refresh spinner and animation view on loader
 * events and rebuilds the tabs when the blogs data arrives. It hands article pages to handler
 * coroutines that receive the fragment, which is why blogsAdapter is a public field.
 * observeViewModel starts the coroutine that collects the view model's output. onDataReady wires
 * the list, the pull-to-refresh listener and the tab indicator colour and selection listener.
 */
package com.elmerio.features.store.blogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.blog.ui.BlogArticleAdapter
import app.blogs.ArticlesByCategorySuccess
import app.blogs.ArticlesSuccess
import app.blogs.ArticlesSuccessHandler
import app.blogs.BlogTabColorListener
import app.blogs.BlogsFragmentAction
import app.blogs.BlogsObserverSuspend
import app.blogs.BlogsSuccess
import app.blogs.CategoryArticlesHandler
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ListStateBinding
import decoration.SpacingDecoration
import helpers.CategoryBarTabs
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.factory.SwitchLambda
import helpers.getWord
import app.util.dpToPx

@AndroidEntryPoint
class BlogsFragment : Hilt_BlogsFragment<ListStateBinding, BlogsViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    private val viewModel: BlogsViewModel by viewModels()
    /**
     * Public so the article handlers and the click action, which are given the fragment, can reach
     * it.
     */
    val blogsAdapter = BlogArticleAdapter()

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {

            is ShowLoaderEvent -> {
                binding?.refreshLayout?.isRefreshing = action.showLoader
                if (binding?.refreshLayout?.isRefreshing == false && action.showLoader && blogsAdapter.itemCount > 0){
                    binding?.animationView?.visibility = if (action.showLoader) View.VISIBLE else View.GONE
                }else{
                    // When loading ends, both the animation view and the refresh spinner are
                    // cleared, so neither stays visible after the load.
                    if (!action.showLoader){
                        binding?.animationView?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }
            }

            is BlogsSuccess -> {
                // The categories list is the action's own list, so the "all" entry inserted below
                // goes into it in place.
                val categories = action.blogs.categories
                // Clearing the tabs first means a repeated BlogsSuccess rebuilds the bar instead
                // of appending to it.
                binding?.tabLayout?.let { tabLayout ->
                    tabLayout.removeAllTabs()
                    val tabs = ArrayList<CustomBlogsModel.BlogCategory>()
                    // First tab is titled with the blogs screen's tab bar text
                    val tabBar = appData.tabBar
                    // The first tab is only added when the tab bar has a Blogs entry with text.
                    // With text "Blog" and categories [News, Tips], the tabs are Blog, all, News,
                    // Tips.
                    val tabTitle =
                        tabBar?.tabs?.firstOrNull { it.type == ScreenType.Blogs }?.text
                    tabTitle?.let {
                        val cat = CustomBlogsModel.BlogCategory()
                        cat.name = it
                        tabs.add(cat)
                    }
                    // The tab loop runs inside this block, so when categories is null no tab is
                    // added, not even the title tab built above.
                    categories?.let {
                        categories.add(
                            0,
                            CustomBlogsModel.BlogCategory(
                                name = languageWords.getWord("all")
                            )
                        )
                        tabs.addAll(categories)
                        binding?.tabLayout?.let { tabView ->

                            tabs.forEach { category ->
                                category.name?.let { name ->
                                    val tab = CategoryBarTabs.createTabTextView(
                                        tabView.context,
                                        name,
                                        View.generateViewId(),
                                        appData.assistantBar?.categoryBar?.unselectedItemColor ?: -1,
                                        0,
                                        0,
                                        FontTypeface.NORMAL
                                    ).apply {
                                        setPadding(0, 0, 0, 0)
                                    }
                                    val categoryTab = tabView.newTab().apply {
                                        customView = tab
                                        // The tab carries its category model, so code that reads a
                                        // selected tab can recover the category without index
                                        // mapping.
                                        tag = category
                                    }
                                    tabView.addTab(categoryTab)
                                }
                            }
                            // Styling runs once after every tab has been added, so it covers the
                            // whole bar.
                            CategoryBarTabs.styleTabs(tabView, null)
                        }
                    }
                }
            }

            is ArticlesSuccess -> {
                // Launched in the fragment's lifecycleScope, so the handler is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch(block = ArticlesSuccessHandler(this@BlogsFragment, action))
            }

            is ArticlesByCategorySuccess -> {
                lifecycleScope.launch(block = CategoryArticlesHandler(this@BlogsFragment, action))
            }
        }
    }

    override fun createViewModel(): BlogsViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListStateBinding {
        return ListStateBinding.inflate(inflater, container, false).apply {
            // Hilt injects the fields before the view is created, so languageWords is set when the
            // binding is inflated.
            setLanguageWords(this@BlogsFragment.languageWords)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch(block = BlogsObserverSuspend(this@BlogsFragment))
    }

    override fun onDataReady() {
        binding?.let { fragmentBinding ->
            fragmentBinding.recyclerView.apply {
                adapter = blogsAdapter
                blogsAdapter.onItemClick = BlogsFragmentAction(this@BlogsFragment, 0)

                // setHasFixedSize means adapter changes don't force the RecyclerView to re-measure
                // itself, and the cache keeps up to 10 off-screen item views ready for reuse.
                val spacing = 8f.dpToPx()
                addItemDecoration(SpacingDecoration(0, 0, spacing, spacing))
                this.setHasFixedSize(true)
                setItemViewCacheSize(10)
            }

            fragmentBinding.refreshLayout.setOnRefreshListener(SwitchLambda(3, fragmentBinding, this))
        }

        binding?.tabLayout?.apply {
            // The colour is stored as a Long and narrowed with toInt, which keeps its low 32 bits
            // as the ARGB value the tab layout takes.
            setSelectedTabIndicatorColor(
                (appData.assistantBar?.categoryBar?.selectedItemColor ?: -1L).toInt()
            )
            addOnTabSelectedListener(BlogTabColorListener(this@BlogsFragment))
        }

    }
}
