package onesignal.notification;

/**
 * Processing state of a push payload received by the app.
 */
public final class NotificationProcessingState {

	/**
	 * All three flags start false, so a fresh state counts as processed until
	 * setOneSignalPayload(true) is called.
	 */
	private boolean isOneSignalPayload;
	private boolean isDeniedByLifecycleCallback;
	private boolean isWorkManagerProcessing;

	/**
	 * The payload counts as processed if any of these are true:
	 *   1. Payload didn't originate from OneSignal
	 *   2. OneSignal payload was denied by notification lifecycle callback
	 *   3. Payload is being processed by WorkManager
	 */
	public final boolean isProcessed() {
		return !isOneSignalPayload || isDeniedByLifecycleCallback || isWorkManagerProcessing;
	}

	/**
	 * Only the WorkManager flag has a getter; the other two are read only through isProcessed.
	 */
	public final boolean isWorkManagerProcessing() {
		return isWorkManagerProcessing;
	}

	public final void setDeniedByLifecycleCallback(boolean isDeniedByLifecycleCallback) {
		this.isDeniedByLifecycleCallback = isDeniedByLifecycleCallback;
	}

	public final void setOneSignalPayload(boolean isOneSignalPayload) {
		this.isOneSignalPayload = isOneSignalPayload;
	}

	public final void setWorkManagerProcessing(boolean isWorkManagerProcessing) {
		this.isWorkManagerProcessing = isWorkManagerProcessing;
	}
}
