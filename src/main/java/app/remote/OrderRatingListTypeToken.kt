package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.OrderRating
import com.elmerio.models.ResponseListModel

/**
 * Gson type for a list response of order ratings.
 */
class OrderRatingListTypeToken : TypeTokenBase<ResponseListModel<OrderRating>>()
