package app.remote

import app.util.TypeTokenBase
import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel

/**
 * Type token for a ResponseModel wrapping SettingsModel.
 */
class SettingsResponseTypeToken : TypeTokenBase<ResponseModel<SettingsModel>>()
