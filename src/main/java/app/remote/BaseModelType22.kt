/*
 * Gson type token for BaseModel, capturing the same type as BaseModelType2.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

class BaseModelType22 : TypeToken<BaseModel>()
