package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder for a labeled input; languageWords may be null.
 */
public abstract class EditTextFieldBinding extends i2.f_2 {
  @Nullable
  public LanguageWords languageWords;

  @NonNull
  public final ElmerioTextView labelText;

  @NonNull
  public final ElmerioEditText inputField;

  /**
   * The input comes before the label here, the reverse of the field order.
   */
  public EditTextFieldBinding(@NonNull final View _root, @NonNull final ElmerioEditText inputField,
      @NonNull final ElmerioTextView labelText, @Nullable final i2.b_2 _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.labelText = labelText;
    this.inputField = inputField;
  }

  public static final int NONE = 0;
}
