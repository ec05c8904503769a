package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.BaseModel

/**
 * Same target type as the other BaseModel token; either works for Gson.
 */
class BaseModelTypeAlt : TypeTokenBase<BaseModel>()
