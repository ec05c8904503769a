package onesignal.notification;

import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * Processes a push bundle delivered to a broadcast receiver.
 */
public interface ReceiverBundleProcessor {
    /**
     * Returns a state whose isProcessed tells the caller whether the bundle was handled.
     */
    NotificationProcessingState processBundleFromReceiver(@NotNull Context context, @NotNull Bundle bundle);
}
