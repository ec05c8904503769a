/*
 * Gson token that keeps the generic ResponseModel of SettingsModel type.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel

class SettingsResponseTypeToken : TypeToken<ResponseModel<SettingsModel>>()
