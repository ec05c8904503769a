/*
 * Four zoom floats with equality and hashing defined over their bit patterns, so instances can be
 * compared by value or used as map keys.
 */
package camera;

/**
 * Immutable snapshot of the camera zoom values.
 */
public final class ZoomState {
  public final float zoomRatio;
  public final float maxZoomRatio;
  public final float minZoomRatio;
  public final float linearZoom;

  public ZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
    this.zoomRatio = zoomRatio;
    this.maxZoomRatio = maxZoomRatio;
    this.minZoomRatio = minZoomRatio;
    this.linearZoom = linearZoom;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ZoomState) {
      ZoomState that = (ZoomState) o;
      // Comparing floatToIntBits rather than using == makes NaN equal to NaN and 0.0f unequal to
      // -0.0f, which keeps equals consistent with hashCode.
      return (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(that.zoomRatio))
          && (Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio))
          && (Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(that.minZoomRatio))
          && (Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(that.linearZoom));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003, letting int overflow wrap, and then XORs in the next
    // field's bits. Because of this order, swapping the values of two fields usually changes the
    // hash.
    int hash = 1;
    hash *= 1000003;
    hash ^= Float.floatToIntBits(this.zoomRatio);
    hash *= 1000003;
    hash ^= Float.floatToIntBits(this.maxZoomRatio);
    hash *= 1000003;
    hash ^= Float.floatToIntBits(this.minZoomRatio);
    hash *= 1000003;
    hash ^= Float.floatToIntBits(this.linearZoom);
    return hash;
  }

  @Override
  public final String toString() {
    // For example, ratios 2, 8 and 1 with linear zoom 0.5 print as
    // ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0, minZoomRatio=1.0, linearZoom=0.5}.
    return "ImmutableZoomState{"
        + "zoomRatio=" + zoomRatio
        + ", maxZoomRatio=" + maxZoomRatio
        + ", minZoomRatio=" + minZoomRatio
        + ", linearZoom=" + linearZoom
        + "}";
  }
}
