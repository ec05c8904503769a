package app.remote

import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel
import types.TypeTokenBase

/**
 * Gson type token for a list response of blog articles.
 */
class BlogArticleListType : TypeTokenBase<ResponseListModel<BlogArticle>>()
