package app.remote

import app.util.TypeTokenBase
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel

/**
 * Type token for a ResponseModel wrapping LoyaltyProgram.
 */
class LoyaltyProgramTypeToken : TypeTokenBase<ResponseModel<LoyaltyProgram>>()
