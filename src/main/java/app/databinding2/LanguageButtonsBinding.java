/*
 * Abstract binding for a layout with one button and three texts whose wording comes from a
 * nullable LanguageWords. OrderReviewBinding extends it and reads languageWords when it rebinds.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LanguageButtonsBinding extends ViewDataBinding {
  @Nullable
  public LanguageWords languageWords;

  @NonNull
  public final ElmerioButtonView actionButton;

  @NonNull
  public final ElmerioTextView subtitleText;

  @NonNull
  public final ElmerioTextView titleText;

  @NonNull
  public final ElmerioTextView footerText;

  /**
   * Unlike most bindings here, the root comes first and the binding component last. The four views
   * are stored in button, subtitle, title, footer order.
   */
  public LanguageButtonsBinding(@NonNull final View _root,
      @NonNull final ElmerioButtonView actionButton, @NonNull final ElmerioTextView subtitleText,
      @NonNull final ElmerioTextView titleText, @NonNull final ElmerioTextView footerText,
      @Nullable final DataBindingComponent _bindingComponent) {
    // A local field count of 0 means languageWords is not observed. Assigning it schedules nothing
    // by itself.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  public static final int NONE = 0;
}
