package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.BaseModel

/**
 * Names the plain BaseModel type so Gson can decode responses without a wrapper.
 */
class BaseModelType22 : TypeTokenBase<BaseModel>()
