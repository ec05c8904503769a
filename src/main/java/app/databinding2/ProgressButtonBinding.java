/*
 * Holds a FrameLayout root with a MaterialButton and a ProgressBar as a plain ViewBinding. It does
 * no inflation or data binding, and getRoot returns the frame passed in.
 */
package app.databinding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

public final class ProgressButtonBinding implements ViewBinding {

  public final FrameLayout rootView;
  public final MaterialButton button;
  public final ProgressBar progressBar;

  public ProgressButtonBinding(FrameLayout rootView,
                      MaterialButton button,
                      ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
