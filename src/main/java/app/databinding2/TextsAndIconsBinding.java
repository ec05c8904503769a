/*
 * Abstract data binding holding four text views, an icon and a LinearLayoutCompat, plus a public
 * mWords field for subclasses to read. inflate loads R.layout.item_summary and wraps it in
 * ItemSummaryBinding; the super call declares zero observable fields.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TextsAndIconsBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ElmerioTextView firstText;

  @NonNull
  public final ElmerioTextView secondText;

  @NonNull
  public final ElmerioIcons icon;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final ElmerioTextView thirdText;

  @NonNull
  public final ElmerioTextView fourthText;

  /**
   * There is no setter here, and assigning the field does not call invalidateAll, so a rebind has
   * to be requested separately after changing it.
   */
  public LanguageWords mWords;

  public TextsAndIconsBinding(DataBindingComponent _bindingComponent, View _root,
      ElmerioTextView firstText, ElmerioTextView secondText, ElmerioIcons icon,
      LinearLayoutCompat layout, ElmerioTextView thirdText, ElmerioTextView fourthText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.layout = layout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /** Inflates the item_summary layout and binds its views. */
  public static TextsAndIconsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextsAndIconsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemSummaryBinding(root);
  }
}
