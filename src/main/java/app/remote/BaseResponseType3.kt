/*
 * Gson type token for ResponseModel<BaseModel>, the same type BaseResponseType22 captures.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel

class BaseResponseType3 : TypeToken<ResponseModel<BaseModel>>()
