/*
 * Captures ResponseModel<RatingSummary> so Gson can parse a rating summary response.
 */
package app.remote

import com.elmerio.models.RatingSummary
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class RatingSummaryType : TypeToken<ResponseModel<RatingSummary>>()
