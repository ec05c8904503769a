/*
 * Gson type token for a single option value, used in radio parsing.
 */
package app.orders.view

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderProduct

class OptionValueTypeToken : TypeToken<OrderProduct.Option.Value>()
