package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

  /** The address name sheet's save (add_address_name layout: the label CheckoutFormBinding2 fills); null in the other layouts. */
  public ElmerioTextView btnSelectLocation;

  /** The words the labels are read from; set before the first bind. */
  public void setLanguageWords(@Nullable LanguageWords languageWords) {
    this.languageWords = languageWords;
    invalidateAll();
  }

  /** Inflates the address name sheet (add_address_name) and binds it with its generated binding, CheckoutFormBinding2. */
  public static EditTextFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_address_name, parent, false);
    if (attachToParent) parent.addView(root);
    EditTextFieldBinding binding = new CheckoutFormBinding2(root, root.findViewById(R.id.addressNameInput), root.findViewById(R.id.addressNameLabel), null);
    binding.setRootTag(root);
    binding.btnSelectLocation = binding.labelText;
    return binding;
  }
}
