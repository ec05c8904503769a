package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

/**
 * Subclassing captures the full generic list type for Gson deserialization at runtime.
 */
class BrandListResponseType : TypeTokenBase<ResponseListModel<Brand>>()
