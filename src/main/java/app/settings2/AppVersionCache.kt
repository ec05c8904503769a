/*
 * Captures the generic type ResponseListModel<AppVersion> as a Gson TypeToken, so it can be used
 * for deserializing that response.
 */
package app.settings2

import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

internal class AppVersionCache : TypeToken<ResponseListModel<AppVersion>>()
