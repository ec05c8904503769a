/*
 * Error callback that does nothing, for calls whose failures are ignored.
 */
package app.ralbeza

import com.elmerio.domain.responseHandler.ApplicationError

fun noOpErrorLambda(error: ApplicationError) {}
