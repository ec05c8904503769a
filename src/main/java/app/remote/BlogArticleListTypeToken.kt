/*
 * Captures ResponseListModel<BlogArticle> as a runtime Type that Gson can parse into.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel

class BlogArticleListTypeToken : TypeToken<ResponseListModel<BlogArticle>>()
