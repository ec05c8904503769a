package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

/**
 * Captures the Brand element type, which would otherwise be erased at runtime.
 */
class BrandListTypeToken : TypeTokenBase<ResponseListModel<Brand>>()
