package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.BaseModel

/**
 * Subclassing keeps the generic argument available at runtime for Gson.
 */
class BaseModelType3 : TypeTokenBase<BaseModel>()
