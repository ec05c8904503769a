package app.remote

import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel
import v8.TypeTokenBase

/**
 * Keeps the full ResponseListModel<BlogArticle> type available at runtime for Gson parsing.
 */
class BlogArticleListResponseType : TypeTokenBase<ResponseListModel<BlogArticle>>()
