/*
 * Captures ResponseModel<OrderDetailsRating> as a full generic type so Gson can deserialize it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel

class OrderRatingResponseType : TypeToken<ResponseModel<OrderDetailsRating>>()
