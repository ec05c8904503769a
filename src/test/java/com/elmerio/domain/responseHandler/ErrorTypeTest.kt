/*
 * Checks that ErrorType.Network.ClientSide.fromStatusCode maps HTTP status codes to client-side
 * cases, and that a code outside them, 500 here, gives null and is not contained.
 */
package com.elmerio.domain.responseHandler

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorTypeTest {

    @Test
    fun statusCodesMapToTheirClientSideErrors() {
        // 422 maps to BadRequest and 400 maps to IncorrectData.
        assertEquals(ErrorType.Network.ClientSide.BadRequest, ErrorType.Network.ClientSide.fromStatusCode(422))
        assertEquals(ErrorType.Network.ClientSide.IncorrectData, ErrorType.Network.ClientSide.fromStatusCode(400))
        assertEquals(ErrorType.Network.ClientSide.AuthError, ErrorType.Network.ClientSide.fromStatusCode(401))
        assertNull(ErrorType.Network.ClientSide.fromStatusCode(500))
        assertFalse(ErrorType.Network.ClientSide.contains(500))
    }
}
