package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreScope

/**
 * Subclassing captures the full generic type, so Gson sees the StoreScope element type.
 */
class StoreScopeListTypeToken : TypeTokenBase<ResponseListModel<StoreScope>>()
