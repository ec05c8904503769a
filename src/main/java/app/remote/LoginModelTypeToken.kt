/*
 * Gson type token for deserializing a response into a LoginModel.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LoginModel

class LoginModelTypeToken : TypeToken<LoginModel>()
