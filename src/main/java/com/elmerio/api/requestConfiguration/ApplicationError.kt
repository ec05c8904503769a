/*
 * An IOException whose message is the ApiError's text, a space, then detail, which prints as null
 * when absent.
 */
package com.elmerio.api.requestConfiguration

import errors.ApiError
import java.io.IOException

class ApplicationError(val detail: String? = null, error: ApiError) :
    IOException("$error $detail")
