package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for four texts, an icon and a layout, with an optional words object for subclasses.
 */
public abstract class TextsAndIconsBinding extends databinding.ViewDataBinding {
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
   * May be null; subclasses reading it must handle a missing words tree.
   */
  public LanguageWords mWords;

  public TextsAndIconsBinding(databinding.DataBindingComponent _bindingComponent, View _root,
      ElmerioTextView firstText, ElmerioTextView secondText, ElmerioIcons icon,
      LinearLayoutCompat layout, ElmerioTextView thirdText, ElmerioTextView fourthText) {
    // No observed fields, so setting mWords alone does not schedule a rebind.
    super(_root, 0, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.layout = layout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
