/*
 * Declares the views and the LanguageWords holder that the save-button layout binds, and builds
 * them: inflate loads R.layout.save_button and wraps it in SaveButtonBinding, which reads mWords
 * on each pass. The super call declares zero observable fields, so new words reach the views only
 * through setLanguageWords.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ButtonListBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ElmerioButtonView button;

  @NonNull
  public final ElmerioIcons icons;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View divider;

  @NonNull
  public final ElmerioTextView title;

  public LanguageWords mWords;

  public ButtonListBinding(DataBindingComponent _bindingComponent, View _root,
      ElmerioButtonView button, ElmerioIcons icons, RecyclerView list, View divider,
      ElmerioTextView title) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.icons = icons;
    this.list = list;
    this.divider = divider;
    this.title = title;
  }

  public LanguageWords getLanguageWords() {
    return mWords;
  }

  /** Sets the words the button's text is read from; the binding applies them on its next pass. */
  public void setLanguageWords(LanguageWords words) {
    mWords = words;
    // The concrete binding overrides invalidateAll to mark itself dirty and request a rebind, so
    // the new words appear on the next pass.
    invalidateAll();
  }

  /** Inflates the save_button layout and binds its views. */
  public static ButtonListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent;
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SaveButtonBinding(root);
  }
}
