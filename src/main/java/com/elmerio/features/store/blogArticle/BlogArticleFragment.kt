/*
 * Shows one blog article and its comments, with like, share and tag controls. onDataReady wires
 * the refresh, retry, like and comment controls, then asks BlogArticleViewModel to load the
 * article for articleId. Results come back as UiAction values through onActionReceived. A loaded
 * article fills the header, HTML body, related-articles row and tag chips. The comments result
 * that follows builds the comments block once and reuses it on later reloads. Like and unlike
 * results swap the heart icon and update FavoritesRepository, and a network error hides the
 * content behind the retry view.
 */
package com.elmerio.features.store.blogArticle

import app.adapters.MultiTypeAdapter
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.blogarticle.state.BlogCommentAddedSuccess
import app.blogarticle.state.BlogArticleFragmentHandler
import app.blogarticle.state.BlogArticleFragmentAction
import app.blogarticle.state.BlogArticleLikeSuccess
import app.blogarticle.state.BlogArticleUnlikeSuccess
import app.blogarticle.state.GetArticleByIdSuccess
import app.blogarticle.state.GetBlogsCommentsSuccess
import app.blogarticle.state.OnNetworkError
import app.blogarticle.state.OnShareArticle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.R
import com.elmerio.models.ArticleModel
import com.elmerio.models.BlogArticle
import kotlinx.coroutines.flow.first
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.SendCommentCell
import com.elmerio.views.widgets.ElmerioTextWithIconView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AbstractRatingBinding
import app.databinding2.StoreFragmentBinding
import decorations.SpacingDecoration
import events.ArticleShownEvent
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import handlers.ActionHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.datastore.AppStateRepository
import app.datastore.FavoritesRepository
import app.datastore.IdRepository
import app.datastore.UserPreferencesRepository
import app.brand.adapters.ProductReviewsViewHolder
import app.util.StoreSettingsReader
import app.util.SizeMode
import app.util.createLinearLayoutParams
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.isRtlLanguage
import app.util.loadHtmlContent
import app.util.loadImage
import app.util.setFontTypeface
import app.util.setOnClick
import app.util.shareText

@AndroidEntryPoint
class BlogArticleFragment : Hilt_BlogArticleFragment<StoreFragmentBinding, BlogArticleViewModel>() {
    @Inject
    lateinit var settingsManager: StoreSettingsReader
    /**
     * Assigned only in onLoadArticle, so reading it before the first GetArticleByIdSuccess would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var article: ArticleModel
    /**
     * Stays null until an article loads, and takes a null article.url as is; while null, sharing
     * only logs the analytics event.
     */
    var articleUrl: String? = null
    /**
     * Inflated on the first comments result and kept, so that later reloads refill the same block
     * instead of adding another.
     */
    var commentsBinding: AbstractRatingBinding? = null
    /**
     * Non-null once the send-comment cell has been added; the check on it keeps the cell from
     * being added again on each reload.
     */
    var sendCommentCell: SendCommentCell? = null
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var analyticsEvents: AnalyticsTracker
    @Inject
    lateinit var likedBlogsDataStore: IdRepository
    @Inject
    lateinit var favoritesRepository: FavoritesRepository
    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository
    @Inject
    lateinit var appStateRepository: AppStateRepository

    val viewModel: BlogArticleViewModel by viewModels()
    override fun createViewModel() = viewModel

    /**
     * Logs "share_article" first, then opens the share sheet with the article URL and the
     * localized "share" label.
     */
    private fun onSharedArticle() {
        analyticsEvents.logFirebaseEvent("share_article")
        articleUrl?.let { context?.shareText(it, languageWords.pages.products["share"]) }
    }

    /**
     * The base class sees every action first. The loader and like/unlike branches return early,
     * and the others simply end the when.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                // Loader events only drive the swipe-refresh spinner.
                binding?.refreshLayout?.isRefreshing = action.showLoader
                return
            }

            is OnNetworkError -> onConnectionFailed()
            is BlogArticleLikeSuccess -> {
                // addFavorite and removeFavorite are suspend calls, so the like and unlike
                // branches run on lifecycleScope.
                lifecycleScope.launch {
                    updateLikeCount()
                }
                return
            }

            is BlogArticleUnlikeSuccess -> {
                lifecycleScope.launch {
                    unlikeArticle()
                }
                return
            }

            is BlogCommentAddedSuccess -> viewModel.loadComments(articleId)
            is GetArticleByIdSuccess -> {
                onLoadArticle(action.blogs)
            }

            is OnShareArticle -> onSharedArticle()
            is GetBlogsCommentsSuccess -> {
                // Comments arrive after the article, because loadArticle requests them from its
                // success callback; if the view is already gone the result is dropped.
                val binding = binding ?: return
                // A local copy of commentsBinding, because a mutable property cannot be smart-cast
                // after the null check.
                var cBinding = commentsBinding
                binding.commentsContainer.apply {
                    // Only the first result inflates the rating layout, with its divider hidden
                    // and at full width, and attaches it to the container.
                    if (cBinding == null) {
                        cBinding = AbstractRatingBinding.inflate(layoutInflater).apply {
                            dividerView.visibility = View.GONE
                            rootLayout.layoutParams = createLinearLayoutParams(SizeMode.FILL, SizeMode.WRAP)
                        }
                        commentsBinding = cBinding
                        addView(cBinding!!.root)
                    }
                    cBinding?.let {
                        // Each result wraps the same binding in a new ProductReviewsViewHolder,
                        // and loadComments suspends, so it runs on lifecycleScope.
                        val vH = ProductReviewsViewHolder(it)
                        lifecycleScope.launch {
                            vH.loadComments(action.comments, this@BlogArticleFragment)
                        }
                    }
                    // The send-comment cell goes below the comments list, only when comments are
                    // allowed, and only once per sendCommentCell lifetime.
                    if (settingsManager.isCommentsAllowed && sendCommentCell == null) {
                        val sendCommentCell = SendCommentCell(requireContext(), null)
                        this@BlogArticleFragment.sendCommentCell = sendCommentCell
                        this.addView(sendCommentCell)
                        this@BlogArticleFragment.sendCommentCell?.let { cell ->
                            cell.setData(false)
                            cell.argOnSendFeedbackClicked = {
                                BlogArticleFragmentHandler(2, this@BlogArticleFragment).invoke(it)
                            }
                            cell.argOnSignClick = {
                                BlogArticleFragmentAction(1, this@BlogArticleFragment).invoke()
                            }
                        }
                    }
                    // The container is made visible only here, after a comments result has been
                    // rendered.
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * each time tags are shown.
     */
    val tagsAdapter = ActionHandler(8)

    val relatedAdapter = MultiTypeAdapter(MultiTypeAdapter.ARTICLE_CATEGORY).apply { setHasStableIds(true) }

    override fun onDestroyView() {
        // Sends ArticleShownEvent(false) before the view goes away, undoing the ArticleShownEvent(true) sent
        // when the article loaded.
        dispatchActionToParent(ArticleShownEvent(false), false)
        super.onDestroyView()
    }

    /**
     * The callers pass "article_id" as a string; a missing or blank one gives 0, which is then sent to every load request.
     */
    val articleId: Long by lazy {
        // Read once on first use and then fixed; for example "1234" gives 1234, while "12a" also
        // falls back to 0.
        arguments?.getString("article_id")?.toLongOrNull() ?: 0L
    }

    /**
     * Reverses onConnectionFailed, tells the parent the article is shown, and sets the title,
     * which is empty when the name is null. It then fills the views from the article.
     */
    private fun onLoadArticle(article: ArticleModel) {
        binding?.contentLayout?.visibility = View.VISIBLE
        binding?.networkStateView?.visibility = View.GONE
        dispatchActionToParent(ArticleShownEvent(true), false)

        dispatchActionToParent(SetTitleEvent(article.name.orEmpty()), false)
        this.article = article
        this.articleUrl = article.url
        binding?.apply {
            // With a null description the web view keeps whatever it last showed; isRtlLanguage
            // chooses the text direction of the HTML.
            article.description?.let {
                webViewDescription.loadHtmlContent(
                    it,
                    isRtlLanguage()
                )
            }
            ivArticleImage.loadImage(article.image)
            footerTextView.text = article.name
            with(tvAuthorName) {
                title = article.author
                visibility = View.VISIBLE
            }
            with(tvArticleDate) {
                title = article.createdAt
                visibility = View.VISIBLE
            }
            ivArticleImage.visibility = View.VISIBLE
        }

        binding?.apply {
            // With no related articles the section title and list are left untouched.
            when (article.related.isEmpty()) {
                true -> {}
                else -> {
                    tvSectionTitle.apply {
                        setFontTypeface(FontTypeface.BOLD)
                        setText(this@BlogArticleFragment.languageWords.pages.blogArticles["related"])
                    }
                    categoriesRecyclerView.apply {
                        adapter = relatedAdapter
                        layoutManager =
                            LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )

                        setHasFixedSize(true)

                        setItemViewCacheSize(10)
                        // A tap on a related article opens another instance of this screen; a null
                        // id becomes 0, which then loads article 0.
                        relatedAdapter.onItemClick = { data ->
                            if (data is BlogArticle) {
                                findNavController().navigate(
                                    BlogArticleFragmentDirections.storeActionBlogArticle(
                                        data.id ?: 0
                                    )
                                )
                            }
                        }
                    }
                    relatedAdapter.submitList(article.related)
                }
            }
        }
        // Only this non-empty branch makes the tag list visible and attaches its Flexbox layout,
        // so chips wrap onto new rows.
        when (article.tags.isEmpty()) {
            true -> {}
            else -> {
                binding?.productsRecyclerView?.apply {
                    adapter = tagsAdapter
                    FlexboxLayoutManager(context, FlexDirection.ROW)
                        .apply {
                            // Whether items are forced onto one line or can wrap onto multiple lines.
                            flexWrap = FlexWrap.WRAP
                        }.also {
                            layoutManager = it
                        }
                    visibility = View.VISIBLE
                }
                // A tag tap opens the articles of that tag.
                tagsAdapter.onItemClick = { BlogArticleFragmentHandler(1, this).invoke(it)
                }
                tagsAdapter.submitList(article.tags)
            }
        }
        // Like and comment controls exist only when comments are allowed; otherwise both are
        // hidden.
        if (settingsManager.isCommentsAllowed) {
            binding?.ordersView?.let {
                lifecycleScope.launch {
                    updateLikeIcon(it)
                }
            }
            binding?.accountView?.apply {
                visibility = View.VISIBLE
                // A null count leaves the title unchanged, 0 clears it, and 5 shows "5".
                val commentsCount = article.commentsCount
                if (commentsCount != null) {
                    title = if (commentsCount > 0) {
                        commentsCount.toString()
                    } else {
                        ""
                    }
                }
            }
        } else {
            binding?.ordersView?.visibility = View.GONE
            binding?.accountView?.visibility = View.GONE
        }
    }

    /**
     * Shows the filled heart, white in night mode and black otherwise, then stores articleId as a
     * favorite; with no binding neither step runs.
     */
    private suspend fun updateLikeCount() {
        binding?.ordersView?.apply {
            icon = R.drawable.filled_heart
            setIconColor(requireContext().getColor(
                if (resources.configuration.isNightModeActive) {
                    R.color.white
                } else {
                    R.color.black
                }
            ))
            favoritesRepository.addFavorite(articleId)
        }
    }

    /**
     * Restores the outline heart in the theme text color and removes articleId from favorites,
     * again only while the binding exists.
     */
    private suspend fun unlikeArticle() {
        binding?.ordersView?.apply {
            icon = R.drawable.svg_heart_white
            setIconColor(requireContext().getColor(R.color.themeTextColor))
            favoritesRepository.removeFavorite(articleId)
        }
    }

    /**
     * Takes only the first emission of the favorites flow, so the icon reflects the stored set at
     * load time and does not follow later changes.
     */
    private suspend fun updateLikeIcon(view: ElmerioTextWithIconView) {
        view.apply {
            setIconColor(getPrimaryColor())
            // Only an id kept in the liked-blogs store shows the filled heart.
            val shouldLike =
                favoritesRepository.getFavorites().first().contains(articleId)
            icon = if (shouldLike == true) {
                R.drawable.filled_heart
            } else {
                R.drawable.svg_heart_white
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the parent fragment's own parent manager, scoped to this fragment's
        // lifecycle; any result under "child_cation" reloads the article.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation",
            this
        ) { _, _ ->
            viewModel.loadArticle(articleId)
        }
    }

    /**
     * The layout receives languageWords so its bound texts are localized.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StoreFragmentBinding {
        return StoreFragmentBinding.inflate(inflater, container, false).apply {
            languageWords = this@BlogArticleFragment.languageWords
        }
    }

    /**
     * Wires the controls first and starts the first load last, so every control is ready before
     * results arrive.
     */
    override fun onDataReady() {
        binding?.apply {
            if (settingsManager.isCommentsAllowed) {
                ordersView.apply {
                    setIconColor(getPrimaryColor())
                    // The like control's click goes through BlogArticleFragmentHandler, whose
                    // result returns here as a like or unlike action.
                    setOnClick {
                        BlogArticleFragmentHandler(3, this@BlogArticleFragment).invoke(Unit)
                    }
                }
                accountView.apply {
                    setIconColor(getPrimaryColor())
                    setOnClick {
                        // Scroll the enclosing container to the comments section
                        commentsContainer.parent.requestChildFocus(commentsContainer, commentsContainer)
                    }
                }
            }

            // Related items get 4, 4, 8 and 8 dp in SpacingDecoration's argument order, and tag
            // chips get 4 dp on all four.
            categoriesRecyclerView.addItemDecoration(
                SpacingDecoration(
                    4f.dpToPx(),
                    4f.dpToPx(),
                    8f.dpToPx(),
                    8f.dpToPx()
                )
            )
            productsRecyclerView.addItemDecoration(
                SpacingDecoration(4f.dpToPx(), 4f.dpToPx(), 4f.dpToPx(), 4f.dpToPx())
            )
            // Pull-to-refresh and the retry button both repeat the same load for articleId.
            refreshLayout.setOnRefreshListener {
                viewModel.loadArticle(articleId)
            }

            networkStateView.setRetryButtonAction {
                viewModel.loadArticle(articleId)
            }
            networkStateView.setRetryText(this@BlogArticleFragment.languageWords.common.elements["retry"])
        }
        viewModel.loadArticle(articleId)
    }

    /**
     * Hides the article and shows the retry view; the next successful load reverses this.
     */
    private fun onConnectionFailed() {
        binding?.contentLayout?.visibility = View.GONE
        binding?.networkStateView?.visibility = View.VISIBLE
    }
}
