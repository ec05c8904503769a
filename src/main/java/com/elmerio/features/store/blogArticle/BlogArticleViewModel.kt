/*
 * Loads a blog article and its comments through StoreRepository and hands the results to the
 * fragment as BlogArticleState values. An article failure posts OnNetworkError. A comments request
 * passes no error handler.
 */
package com.elmerio.features.store.blogArticle

import app.blogarticle.state.GetArticleByIdSuccess
import app.blogarticle.state.GetBlogsCommentsSuccess
import app.blogarticle.state.OnNetworkError
import app.blogarticle.state.BlogArticleState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.remote.StoreRepository
import javax.inject.Inject

@HiltViewModel
class BlogArticleViewModel @Inject constructor(val storeRepository: StoreRepository) : BaseViewModel() {

    /**
     * Comments are requested before the article state is posted; when the response carries no
     * data, no article state is posted but the comments request still goes out.
     */
    fun loadArticle(articleId: Long) {
        launchRequest(
            storeRepository.getArticle(articleId),
            onSuccess = { data ->
                loadComments(articleId)
                data?.data?.let { post(GetArticleByIdSuccess(it)) }
            },
            onError = { post(OnNetworkError) }
        )
    }

    /**
     * Null comment data still posts an empty list, so the comments block is built either way;
     * forceRefresh defaults to true.
     */
    fun loadComments(id: Long, forceRefresh: Boolean = true) {
        request(storeRepository.loadComments("blogs", id, forceRefresh), { data ->
            post(GetBlogsCommentsSuccess(data?.data ?: arrayListOf()))
        }, onError = null)
    }

    /** The article screen's states reach it as view actions, as the like and comment handlers send theirs. */
    private fun post(state: BlogArticleState) {
        setState(state)
    }

}
