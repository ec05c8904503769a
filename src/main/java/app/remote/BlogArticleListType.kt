/*
 * Captures ResponseListModel<BlogArticle> so Gson can parse a list response of blog articles.
 */
package app.remote

import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class BlogArticleListType : TypeToken<ResponseListModel<BlogArticle>>()
