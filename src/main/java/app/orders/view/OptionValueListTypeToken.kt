/*
 * Gson type token describing an ArrayList of option values for checkbox parsing.
 */
package app.orders.view

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderProduct

class OptionValueListTypeToken : TypeToken<java.util.ArrayList<OrderProduct.Option.Value>>()
