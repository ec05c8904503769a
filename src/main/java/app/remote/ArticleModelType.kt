package app.remote

import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel
import reflection.TypeTokenBase

/**
 * Carries the generic type so Gson parses a single article.
 */
class ArticleModelType : TypeTokenBase<ResponseModel<ArticleModel>>()
