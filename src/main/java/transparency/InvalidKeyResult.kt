package transparency

import java.security.InvalidKeyException
import util.describe

/**
 * Signature verification failure caused by an invalid public key.
 */
data class InvalidKeyResult(
  val exception: InvalidKeyException,
) : SignatureResult {
  /**
   * Same message text as the other two signature failure results.
   */
  override fun toString(): String = "Invalid signature (public key) with ${exception.describe()}"
}
