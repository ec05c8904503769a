package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel

/**
 * Captures the BlogArticle element type so list items deserialize as BlogArticle.
 */
class BlogArticleListTypeToken : TypeTokenBase<ResponseListModel<BlogArticle>>()
