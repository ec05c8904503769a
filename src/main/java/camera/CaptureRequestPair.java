/*
 * Plain mutable holder for two SessionRecord references; both start null.
 */
package camera;

import sorting.SessionRecord;

public final class CaptureRequestPair {

  public SessionRecord containerOptional;
  public SessionRecord previewOptional;
}
