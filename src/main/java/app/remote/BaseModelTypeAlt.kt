/*
 * Captures BaseModel as a Gson TypeToken so fromJson keeps the full type.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

class BaseModelTypeAlt : TypeToken<BaseModel>()
