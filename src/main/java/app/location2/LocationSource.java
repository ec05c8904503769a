/*
 * Contract for a location provider with event subscription and Kotlin-style suspending start and
 * stop. Each takes a Continuation and returns either its result or a suspension marker; start's
 * result is a Boolean.
 */
package app.location2;

import android.location.Location;

import com.onesignal.common.events.IEventNotifier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LocationSource extends IEventNotifier {

    @Override
    boolean getHasSubscribers();

    Location getLastLocation();

    Object start(@NotNull Continuation<? super Boolean> frame);

    Object stop(@NotNull Continuation<? super Unit> frame);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
