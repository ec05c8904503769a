package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel

/**
 * Type token for parsing a response model wrapping an OrderDetailsRating.
 */
class OrderRatingResponseType : TypeTokenBase<ResponseModel<OrderDetailsRating>>()
