/*
 * Gson type token that captures ResponseListModel<BlogArticle> for generic deserialisation.
 */
package app.remote

import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class BlogArticleListResponseType : TypeToken<ResponseListModel<BlogArticle>>()
