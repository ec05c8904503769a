/*
 * Captures the same ResponseListModel<Order?>? type as OrderListTypeToken, for Gson.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

internal class OrderListTypeTokenCopy : TypeToken<ResponseListModel<Order?>?>()
