package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel

/**
 * Type token for an OrderDetailsRating response model; OrderRatingFlowCollector parses with it.
 */
class OrderRatingResponseTypeCopy : TypeTokenBase<ResponseModel<OrderDetailsRating>>()
