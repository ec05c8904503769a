/*
 * Carries a request failure as an IOException whose message is fixed from the constructor values,
 * so changing the var fields later leaves it unchanged.
 */
package com.elmerio.domain.responseHandler

import com.elmerio.models.ErrorData
import java.io.IOException

class ApplicationError(
    var errorMessage:String? =null,
    var errorData: ErrorData? =null,
    val errorCode: Int? = null,
    var errorType: ErrorType = ErrorType.UnexpectedErrorType,
    var endpoint: String = "",
) : IOException("$errorType on $endpoint .. status:[$errorCode]")
