package com.elmerio.features.store.blogArticle

import app.blogarticle.state.GetArticleByIdSuccess
import app.blogarticle.state.GetBlogsCommentsSuccess
import app.blogarticle.state.OnNetworkError
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.remote.StoreRepository
import javax.inject.Inject

@HiltViewModel
class BlogArticleViewModel @Inject constructor(val storeRepository: StoreRepository) : BaseViewModel() {

    fun loadArticle(articleId: Long) {
        launchRequest(
            storeRepository.getArticle(articleId),
            onSuccess = { data ->
                loadComments(articleId)
                handleSuccess(GetArticleByIdSuccess(data))
            },
            onFailure = { error -> handleFailure(OnNetworkError(error)) }
        )
    }

    /**
     * Comments load in the background; only success is reported, so a failure leaves the last
     * comment list on screen.
     */
    fun loadComments(id: Long, forceRefresh: Boolean = true) {
        launchBackgroundRequest(storeRepository.loadComments("blogs", id, forceRefresh)) { data ->
            handleSuccess(GetBlogsCommentsSuccess(data))
        }
    }

}
