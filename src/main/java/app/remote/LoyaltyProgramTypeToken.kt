/*
 * Captures ResponseModel of LoyaltyProgram as a generic Type for Gson.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel

class LoyaltyProgramTypeToken : TypeToken<ResponseModel<LoyaltyProgram>>()
