/*
 * Captures ResponseModel<BaseModel> as a full generic type, so Gson can deserialize it despite
 * erasure.
 */
package app.remote

import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class BaseModelType : TypeToken<ResponseModel<BaseModel>>()
