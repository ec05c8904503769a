package app.remote

import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel
import reflection.TypeTokenBase

/**
 * Carries the generic list type so Gson keeps the element type.
 */
class LegacyProductListType : TypeTokenBase<ResponseListModel<LegacyProduct>>()
