/*
 * Gson type token describing a ResponseListModel of OrderRating entries.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderRating
import com.elmerio.models.ResponseListModel

class OrderRatingListTypeToken : TypeToken<ResponseListModel<OrderRating>>()
