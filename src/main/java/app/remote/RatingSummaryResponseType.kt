package app.remote

import com.elmerio.models.RatingSummary
import com.elmerio.models.ResponseModel
import v8.TypeTokenBase

/**
 * Captures the generic ResponseModel<RatingSummary> type so Gson can deserialize it despite
 * erasure.
 */
class RatingSummaryResponseType : TypeTokenBase<ResponseModel<RatingSummary>>()
