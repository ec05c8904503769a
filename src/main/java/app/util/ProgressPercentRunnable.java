/*
 * Carries one upload progress sample and, when run, hands its percentage to the owning body's
 * callback.
 */
package app.util;

public final class ProgressPercentRunnable implements Runnable {
  public final long current;
  public final long total;
  public final UploadRequestBody owner;

  public ProgressPercentRunnable(UploadRequestBody owner, long current, long total) {
    super();
    this.owner = owner;
    this.current = current;
    this.total = total;
  }

  // Reports the progress to the owner's callback as a percentage.
  @Override
  public final void run() {
    UploadRequestBody owner = this.owner;
    // Multiplies before dividing: 512 of 2048 gives 51200 / 2048 = 25; a total of 0 throws
    // ArithmeticException.
    Integer percent = (int) (100 * current / total);
    owner.callback.invoke(percent);
  }
}
