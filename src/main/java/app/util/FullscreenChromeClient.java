/*
 * Forwards a WebView's fullscreen custom view to an optional callback: the view when it is shown,
 * null when it is hidden.
 */
package app.util;

import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullscreenChromeClient extends WebChromeClient {
  public final Function1<? super View, Unit> customViewCallback;

  public FullscreenChromeClient(@Nullable Function1<? super View, Unit> customViewCallback) {
    super();
    this.customViewCallback = customViewCallback;
  }

  @Override
  public final void onHideCustomView() {
    super.onHideCustomView();
    Function1 viewCallback = customViewCallback;
    // The callback may be null, so both hooks check first; passing null is how the callback tells
    // a hide from a show.
    if (viewCallback != null) {
      viewCallback.invoke(null);
    }
  }

  @Override
  public final void onShowCustomView(View view, CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
    Function1 viewCallback = customViewCallback;
    if (viewCallback != null) {
      viewCallback.invoke(view);
    }
  }
}
