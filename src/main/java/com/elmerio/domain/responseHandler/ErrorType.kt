/*
 * Classifies request failures for ApplicationError: client-side HTTP statuses and connection
 * problems, unexpected status codes, server errors and non-HTTP failures. The singleton objects
 * override toString so the ApplicationError message shows a readable name.
 */
package com.elmerio.domain.responseHandler

sealed interface ErrorType {

    sealed class Network : ErrorType {
        /**
         * ClientSide implements ErrorType directly rather than extending Network, so an `is
         * ErrorType.Network` check does not match its entries. Entries without a code stand for
         * failures that have no HTTP status. Their toString gives e.g. "401 AuthError" or "null
         * SocketTimeout".
         */
        enum class ClientSide(val code: Int? = null) : ErrorType {
            AuthError(401),
            ForbiddenError(403),
            NotFound(404),
            BadRequest(422),
            IncorrectData(400),
            TooManyRequests(429),
            NotExists(410),
            SeeOther(303),
            ExpectationFailed(417),
            Conflict(409),

            NoInternetConnection(),

            SocketTimeout(),

            ConnectException(),

            NoRouteToHostException(),

            LoginWithCorrectAccount(),

            CartAssignIssue(),
            ;

            override fun toString(): String {
                return "$code ${name}"
            }

            companion object {

                /**
                 * Entries without a code all share the null key, so only the last of them stays in
                 * the map. Lookups take a non-null Int and so only find coded entries, e.g. 422
                 * gives BadRequest and 405 gives null.
                 */
                private val map: Map<Int?, ClientSide> by lazy {
                    entries.associateBy { it.code }
                }

                fun contains(key: Int): Boolean = map.containsKey(key)

                fun fromStatusCode(key: Int): ClientSide? = map[key]

            }


        }


        object UnexpectedResponseCode : Network() {
            override fun toString(): String {
                return "UnexpectedResponseCode"
            }
        }

        object ServerSideError : Network() {
            /**
             * Any status of 500 or above counts as a server error.
             */
            val codeRange = 500..Int.MAX_VALUE

            override fun toString(): String {
                return "ServerSideError"
            }
        }


    }

    object ThrowableIsNotApplicationError : ErrorType {
        override fun toString(): String {
            return "ThrowableIsNotApplicationError"
        }
    }

    object JsonMappingException : ErrorType {
        override fun toString(): String {
            return "JsonMappingException"
        }
    }

    object UnexpectedErrorType : ErrorType {
        override fun toString(): String {
            return "UnexpectedErrorType"
        }
    }

}
