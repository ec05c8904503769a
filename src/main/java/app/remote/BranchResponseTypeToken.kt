package app.remote

import com.elmerio.models.Branch
import com.elmerio.models.ResponseModel
import v8.TypeTokenBase

/**
 * The subclass keeps ResponseModel<Branch> readable at runtime, which erasure would otherwise
 * lose.
 */
class BranchResponseTypeToken : TypeTokenBase<ResponseModel<Branch>>()
