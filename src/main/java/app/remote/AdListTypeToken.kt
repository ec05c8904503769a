package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.AdModel
import com.elmerio.models.ResponseListModel

/**
 * Gson type for a list response of ad models.
 */
class AdListTypeToken : TypeTokenBase<ResponseListModel<AdModel>>()
