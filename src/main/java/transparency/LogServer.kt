package transparency

import java.security.MessageDigest
import java.security.PublicKey
import java.time.Instant

data class LogServer(
  val key: PublicKey,
  val validUntil: Instant?,
  val operator: String,
  val previousOperators: List<LogEntry>,
) {
  /**
   * SHA-256 over the key's encoded form, computed once at construction; the array is shared, so
   * callers must not mutate it.
   */
  val keyDigest: ByteArray = MessageDigest.getInstance("SHA-256").digest(key.encoded)

  // The first previous operator, in comparator order, whose validity ends after the timestamp; otherwise the current one.
  fun operatorAt(timestamp: Instant): String {
    // Sorts a copy on every call; the timestamp must fall strictly before an entry's end to match.
    val entry = previousOperators.sortedWith(ValidityComparator()).firstOrNull { timestamp < it.validUntil }
    return entry?.operator ?: operator
  }
}
