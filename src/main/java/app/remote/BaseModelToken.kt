/*
 * Captures the BaseModel type so Gson can deserialize JSON into it.
 */
package app.remote

import com.elmerio.models.BaseModel
import com.google.gson.reflect.TypeToken

class BaseModelToken : TypeToken<BaseModel>()
