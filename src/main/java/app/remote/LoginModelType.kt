package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.LoginModel

/**
 * Type token for parsing a bare LoginModel, with no response wrapper.
 */
class LoginModelType : TypeTokenBase<LoginModel>()
