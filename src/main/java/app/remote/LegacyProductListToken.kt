/*
 * Gson type token for a response list of LegacyProduct items.
 */
package app.remote

import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class LegacyProductListToken : TypeToken<ResponseListModel<LegacyProduct>>()
