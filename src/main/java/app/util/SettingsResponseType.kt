package app.util

import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel
import json.TypeTokenBase

/**
 * Keeps the generic type so the settings response parses intact.
 */
class SettingsResponseType : TypeTokenBase<ResponseModel<SettingsModel>>()
