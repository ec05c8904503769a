package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ResponseModel

/**
 * Subclass so Gson can read ResponseModel<CustomCategoriesModel> at runtime.
 */
class CustomCategoriesTypeToken : TypeTokenBase<ResponseModel<CustomCategoriesModel>>() {}
