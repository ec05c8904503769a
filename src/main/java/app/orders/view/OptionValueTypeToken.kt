package app.orders.view

import app.reflection.TypeTokenBase
import com.elmerio.models.OrderProduct

/**
 * Carries the generic type so Gson can parse one option value.
 */
class OptionValueTypeToken : TypeTokenBase<OrderProduct.Option.Value>()
