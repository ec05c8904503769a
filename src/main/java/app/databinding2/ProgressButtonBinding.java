package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a button paired with a progress bar; getRoot returns the outer frame passed
 * in.
 */
public final class ProgressButtonBinding implements j4.a_2 {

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
