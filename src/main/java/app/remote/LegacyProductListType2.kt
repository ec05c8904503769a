/*
 * Captures ResponseListModel<LegacyProduct> as a Gson TypeToken, keeping its generic argument.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel

class LegacyProductListType2 : TypeToken<ResponseListModel<LegacyProduct>>()
