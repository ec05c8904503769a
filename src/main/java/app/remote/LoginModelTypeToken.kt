package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.LoginModel

/**
 * Gson type for a login response.
 */
class LoginModelTypeToken : TypeTokenBase<LoginModel>()
