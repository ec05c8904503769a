/*
 * Captures ResponseListModel<HomePageModel?>? so Gson can deserialize home page list responses.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.HomePageModel
import com.elmerio.models.ResponseListModel

internal class HomePageListTypeToken2 : TypeToken<ResponseListModel<HomePageModel?>?>()
