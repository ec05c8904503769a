/*
 * Gson TypeToken that keeps the generic type ResponseModel<SettingsModel> for parsing.
 */
package app.util

import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel
import com.google.gson.reflect.TypeToken

class SettingsResponseType : TypeToken<ResponseModel<SettingsModel>>()
