/*
 * Subclassing TypeToken keeps the ResponseModel<Branch> type arguments available to Gson at
 * runtime.
 */
package app.remote

import com.elmerio.models.Branch
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class BranchResponseTypeToken : TypeToken<ResponseModel<Branch>>()
