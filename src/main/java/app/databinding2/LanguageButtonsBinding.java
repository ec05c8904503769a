package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder for a button and three texts; languageWords is the bound variable that
 * subclasses read in their rebind.
 */
public abstract class LanguageButtonsBinding extends i2.f_2 {
  /**
   * May be null; subclasses skip every lookup and bind null texts in that case.
   */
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
   * Unlike most bindings here, the binding component comes last in the argument list.
   */
  public LanguageButtonsBinding(@NonNull final View _root,
      @NonNull final ElmerioButtonView actionButton, @NonNull final ElmerioTextView subtitleText,
      @NonNull final ElmerioTextView titleText, @NonNull final ElmerioTextView footerText,
      @Nullable final i2.b_2 _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  public static final int NONE = 0;
}
