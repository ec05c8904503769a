/*
 * Captures ResponseModel<OrderDetails> as a Gson TypeToken, keeping its generic argument.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseModel

class OrderDetailsType : TypeToken<ResponseModel<OrderDetails>>()
