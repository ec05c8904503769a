package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract holder for a labeled input; languageWords may be null.
 */
public abstract class EditTextFieldBinding extends ViewDataBinding {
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
      @NonNull final ElmerioTextView labelText, @Nullable final DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.inputField = inputField;
  }

  public static final int NONE = 0;
}
