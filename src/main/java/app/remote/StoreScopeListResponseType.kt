package app.remote

import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreScope
import v8.TypeTokenBase

/**
 * Keeps the full ResponseListModel<StoreScope> type available at runtime for Gson parsing.
 */
class StoreScopeListResponseType : TypeTokenBase<ResponseListModel<StoreScope>>()
