/*
 * Abstract binding that holds four text views and a nullable languageWords slot. The constructor
 * takes the texts in the order fourth, first, third, second and stores each one under its matching
 * field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class FourTextBinding3 extends ViewDataBinding {
  /**
   * Not assigned in this class; it stays null until a subclass or caller sets it.
   */
  @Nullable
  public LanguageWords languageWords;

  @NonNull
  public final ElmerioTextView fourthText;

  @NonNull
  public final ElmerioTextView firstText;

  @NonNull
  public final ElmerioTextView thirdText;

  @NonNull
  public final ElmerioTextView secondText;

  public FourTextBinding3(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final ElmerioTextView fourthText,
      @NonNull final ElmerioTextView firstText, @NonNull final ElmerioTextView thirdText,
      @NonNull final ElmerioTextView secondText) {
    // A local field count of 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.fourthText = fourthText;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
  }

  public static final int NONE = 0;
}
