package app.remote

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import app.reflect.TypeTokenBase

/**
 * Gives Gson the full generic type for a response wrapping a User.
 */
class UserResponseToken : TypeTokenBase<ResponseModel<User>>()
