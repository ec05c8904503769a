/*
 * Captures ResponseListModel<Order?>? so Gson can deserialize order list responses.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

internal class OrderListTypeToken : TypeToken<ResponseListModel<Order?>?>()
