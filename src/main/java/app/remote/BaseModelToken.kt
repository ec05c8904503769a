package app.remote

import com.elmerio.models.BaseModel
import app.reflect.TypeTokenBase

/**
 * Gives Gson the full generic type for a BaseModel result.
 */
class BaseModelToken : TypeTokenBase<BaseModel>()
