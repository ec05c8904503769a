/*
 * Gson type token describing a ResponseListModel of AdModel for parsing.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.AdModel
import com.elmerio.models.ResponseListModel

class AdListTypeToken : TypeToken<ResponseListModel<AdModel>>()
