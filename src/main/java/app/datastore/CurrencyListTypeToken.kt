package app.datastore

import com.elmerio.models.Currency
import reflect.TypeTokenBase

/**
 * Lets Gson restore the generic element type of a currency list.
 */
internal class CurrencyListTypeToken : TypeTokenBase<ArrayList<Currency>>()
