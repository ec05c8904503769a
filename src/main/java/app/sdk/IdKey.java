/*
 * Key wrapping a single int, with equality and hash both decided by that int.
 */
package app.sdk;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class IdKey{
  public final int value;

  public IdKey(int value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;

    if (!(o instanceof IdKey)) return false;
    IdKey other = (IdKey) o;
    // Equality rests on value alone, because the two remaining terms compare constants. hashCode
    // likewise varies only with value, so equal keys hash alike.
    return this.value == other.value
            && Objects.equal(null, null)
            && Objects.equal(null, null);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {
            Integer.valueOf(value),
            false,
            null,
            null
    });
  }

}
