/*
 * Lists the blog articles for one tag. The tag's id and name come lazily from BlogTagIdProvider.
 * onDataReady asks the view model to page that tag's articles, then sets up the list and the
 * refresh listener. Each page comes back as a BlogsByTagAction and is applied by a handler
 * launched in lifecycleScope. Loader events switch the refresh spinner and the animation view.
 */
package com.elmerio.features.store.blogsByTag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.blog.ui.BlogArticleAdapter
import app.ui.blogs.BlogTagIdProvider
import app.ui.blogs.BlogsByTagAction
import blogtags.BlogsByTagActionHandler
import app.ui.blogs.BlogsByTagCoroutine
import app.ui.blogs.BlogsByTagListenerAdapter
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EmptyListBinding2 as EmptyListBinding
import decoration.SpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.factory.SwitchLambda
import app.util.dpToPx

@AndroidEntryPoint
class BlogsByTagFragment : Hilt_BlogsByTagFragment<EmptyListBinding, BlogsByTagViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    private val viewModel: BlogsByTagViewModel by viewModels()
    val blogsAdapter = BlogArticleAdapter()

    /**
     * Lazy, so the provider runs on first access; the nullable cast lets a missing name come
     * through as null.
     */
    val tagName: String? by lazy { BlogTagIdProvider(this, 0).invoke() as String? }
    /**
     * The cast to a non-null Long throws if the provider yields null or another type, and it does
     * so on first use in onDataReady.
     */
    private val tagId: Long by lazy { BlogTagIdProvider(this, 1).invoke() as Long }

    // MARK: - Action Handling
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                // Shows the animation only while loading when no pull-to-refresh is running and
                // the list already has items. For example, with 5 items loaded and no pull,
                // showLoader true makes it visible; with an empty adapter it stays as it was.
                if (binding?.refreshLayout?.isRefreshing == false && action.showLoader && blogsAdapter.itemCount > 0){
                    binding?.animationView?.visibility = if (action.showLoader) View.VISIBLE else View.GONE
                }else{
                    if (!action.showLoader){
                        binding?.refreshLayout?.isRefreshing = false
                        binding?.animationView?.visibility = View.GONE
                    }

                }

            }
            is BlogsByTagAction -> {
                lifecycleScope.launch(block = BlogsByTagActionHandler(this@BlogsByTagFragment, action))
            }
        }
    }

    // MARK: - Bindings
    override fun createViewModel(): BlogsByTagViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyListBinding {
        return EmptyListBinding.inflate(inflater, container, false).apply {
            setLanguageWords(this@BlogsByTagFragment.languageWords)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch(block = BlogsByTagCoroutine(this@BlogsByTagFragment))
    }

    override fun onDataReady() {
        // Loading starts here, before the adapter is attached, and is requested again each time
        // onDataReady runs; this is also the first read of tagId.
        viewModel.loadBlogsByTag(tagId)
        binding?.let { fragmentBinding ->
            fragmentBinding.recyclerView.apply {
                // The item click and the navigator both come from BlogsByTagListenerAdapter, told
                // apart by its second argument.
                adapter = blogsAdapter.apply {
                    onItemClick = BlogsByTagListenerAdapter(this@BlogsByTagFragment, 0)
                    navigator = BlogsByTagListenerAdapter(this@BlogsByTagFragment, 1)
                }

                val spacing = 8f.dpToPx()
                addItemDecoration(SpacingDecoration(0, 0, spacing, spacing))
                // Same list tuning as the blogs screen: no re-measure on adapter changes and up to
                // 10 cached off-screen views.
                this.setHasFixedSize(true)
                setItemViewCacheSize(10)
            }
            // Set refresh layout listener
            fragmentBinding.refreshLayout.setOnRefreshListener(SwitchLambda(6, fragmentBinding, this))
        }
    }
}
