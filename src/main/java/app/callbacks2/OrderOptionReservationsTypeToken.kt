package app.callbacks2

import com.elmerio.models.OrderOptionReservationsModel
import reflection.TypeTokenBase

/**
 * This subclass fixes the generic model type so it can be recovered at runtime despite erasure.
 */
class OrderOptionReservationsTypeToken : TypeTokenBase<OrderOptionReservationsModel>()
