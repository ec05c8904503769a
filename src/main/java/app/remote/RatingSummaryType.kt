package app.remote

import com.elmerio.models.RatingSummary
import com.elmerio.models.ResponseModel
import types.TypeTokenBase

/**
 * Gson type token for a response that wraps a rating summary.
 */
class RatingSummaryType : TypeTokenBase<ResponseModel<RatingSummary>>()
