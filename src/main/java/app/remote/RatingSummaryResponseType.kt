/*
 * Gson type token that keeps ResponseModel<RatingSummary> generic at runtime.
 */
package app.remote

import com.elmerio.models.RatingSummary
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class RatingSummaryResponseType : TypeToken<ResponseModel<RatingSummary>>()
