/*
 * Captures the generic response type of the custom categories model for Gson parsing.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ResponseModel

class CustomCategoriesTypeToken : TypeToken<ResponseModel<CustomCategoriesModel>>() {}
