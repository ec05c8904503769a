/*
 * Captures the OrderOptionReservationsModel type for Gson generic deserialization.
 */
package app.callbacks2

import com.elmerio.models.OrderOptionReservationsModel
import com.google.gson.reflect.TypeToken

class OrderOptionReservationsTypeToken : TypeToken<OrderOptionReservationsModel>()
