/*
 * Carries the full ArrayList of Currency type, element included, for Gson.
 */
package app.datastore

import com.elmerio.models.Currency
import com.google.gson.reflect.TypeToken

internal class CurrencyListTypeToken : TypeToken<ArrayList<Currency>>()
