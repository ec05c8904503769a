/*
 * Captures ResponseModel<User> so that Gson keeps the generic User argument.
 */
package app.remote

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.google.gson.reflect.TypeToken

class UserResponseToken : TypeToken<ResponseModel<User>>()
