/*
 * Contract for a notification-permission source: it reports whether a permission request is
 * possible, prompts for one, and lets handlers subscribe to or unsubscribe from its change events.
 */
package app.notifications2;

import com.onesignal.common.events.IEventNotifier;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract interface NotificationPermissionController extends IEventNotifier {

    public abstract boolean getCanRequestPermission();

    @Override
    public abstract boolean getHasSubscribers();

    /**
     * Suspend-style method: the Boolean outcome comes through the Continuation, with Object as the
     * return type.
     */
    public abstract Object prompt(final boolean fallback, @NotNull final Continuation<? super Boolean> continuation);

    @Override
    public abstract void subscribe(Object handler);

    @Override
    public abstract void unsubscribe(Object handler);
}
