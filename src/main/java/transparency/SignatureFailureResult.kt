/*
 * Signature result that holds a SignatureException and reports it through describe() in its string
 * form.
 */
package transparency

import java.security.SignatureException
import util.describe

data class SignatureFailureResult(
  val exception: SignatureException,
) : SignatureResult {
  override
  fun toString(): String = "Invalid signature (public key) with ${exception.describe()}"
}
