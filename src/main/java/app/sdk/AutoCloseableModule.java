/*
 * Closeable optional module whose close is bound to the lifecycle ON_DESTROY event, so a Lifecycle
 * it observes closes it on destroy.
 */
package app.sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface AutoCloseableModule extends Closeable, LifecycleObserver, OptionalModuleApi {
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
