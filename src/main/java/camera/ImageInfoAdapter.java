/*
 * Wraps one FrameInfo so it can be passed wherever an ImageInfo is expected.
 */
package camera;

import app.dates.ImageInfo;

import sorting.CaptureResult;
import sorting.FrameInfo;

/** ImageInfo that delegates to a FrameInfo and reports no rotation. */

public final class ImageInfoAdapter implements ImageInfo {

  public final FrameInfo mCameraCaptureResult;

  public ImageInfoAdapter(FrameInfo cameraCaptureResult) {
    this.mCameraCaptureResult = cameraCaptureResult;
  }

  @Override
  public final int getRotationDegrees() {
    return 0;
  }

  @Override
  public final CaptureResult getCaptureResult() {
    // Reads through on each call, so a null FrameInfo fails here with NullPointerException, not at
    // construction.
    return mCameraCaptureResult.getCaptureResult();
  }

  @Override
  public final long getTimestamp() {
    return mCameraCaptureResult.getTimestamp();
  }
}
