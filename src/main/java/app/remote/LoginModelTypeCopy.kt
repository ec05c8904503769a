package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.LoginModel

/**
 * Type token for parsing a bare LoginModel, with no response wrapper.
 */
class LoginModelTypeCopy : TypeTokenBase<LoginModel>()
