package app.orders.view

import app.reflection.TypeTokenBase
import com.elmerio.models.OrderProduct

/**
 * Carries the list element type, which class erasure would otherwise lose.
 */
class OptionValueListTypeToken : TypeTokenBase<java.util.ArrayList<OrderProduct.Option.Value>>()
