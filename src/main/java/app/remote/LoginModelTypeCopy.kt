/*
 * Captures the LoginModel type as a token that Gson can deserialize into.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LoginModel

class LoginModelTypeCopy : TypeToken<LoginModel>()
