package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel

/**
 * Type token for parsing fetched pages as a list of legacy products.
 */
class LegacyProductListType2 : TypeTokenBase<ResponseListModel<LegacyProduct>>()
