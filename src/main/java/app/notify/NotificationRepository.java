/*
 * Contract for reporting a notification as opened or received for an app and a subscription, with
 * a NotificationBody payload. Both methods follow the Kotlin coroutine calling convention: the
 * Continuation receives the Unit result. Backend or JSON failures surface as BackendException or
 * JSONException.
 */
package app.notify;

import app.payload.NotificationBody;

import com.onesignal.common.exceptions.BackendException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface NotificationRepository {
    Object updateNotificationAsOpened(@NotNull String appId, @NotNull String subscriptionId,
            @NotNull String notificationId, @NotNull NotificationBody body,
            @NotNull Continuation<? super Unit> $completion
    ) throws BackendException, JSONException;

    Object updateNotificationAsReceived(@NotNull String appId, @NotNull String subscriptionId,
            @NotNull String notificationId, @NotNull NotificationBody body,
            @NotNull Continuation<? super Unit> $completion
    ) throws BackendException, JSONException;
}
