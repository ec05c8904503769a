/*
 * Signature result that holds a NoSuchAlgorithmException and reports it through describe() in its
 * text.
 */
package transparency

import java.security.NoSuchAlgorithmException
import util.describe

data class NoSuchAlgorithmResult(
  val exception: NoSuchAlgorithmException,
) : SignatureResult {
  override
  fun toString(): String = "Invalid signature (public key) with ${exception.describe()}"
}
