/*
 * Type token so Gson can parse a ResponseModel<ArticleModel> body.
 */
package app.remote

import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class ArticleModelType : TypeToken<ResponseModel<ArticleModel>>()
