package app.remote

import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel
import v8.TypeTokenBase

/**
 * Captures the generic element type so Gson can decode legacy product lists.
 */
class LegacyProductListToken : TypeTokenBase<ResponseListModel<LegacyProduct>>()
