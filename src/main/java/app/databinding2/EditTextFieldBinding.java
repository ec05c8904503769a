package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioButtonView;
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

  /** The address name sheet's button (add_address_name layout); null in the other layouts. */
  public ElmerioButtonView btnSelectLocation;

  /** The words the labels are read from; set before the first bind. */
  public void setLanguageWords(@Nullable LanguageWords languageWords) {
    this.languageWords = languageWords;
    invalidateAll();
  }

  /** Inflates the address name sheet (add_address_name) and binds its views. */
  public static EditTextFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_address_name, parent, false);
    if (attachToParent) parent.addView(root);
    EditTextFieldBinding binding = new AddressNameBinding(root);
    binding.btnSelectLocation = root.findViewById(R.id.btnSelectLocation);
    return binding;
  }

  /** The address name sheet's binding: the label and button read the words of the menu theme. */
  static final class AddressNameBinding extends EditTextFieldBinding {
    private boolean dirty = true;

    AddressNameBinding(View root) {
      super(root, root.findViewById(R.id.addressNameInput), root.findViewById(R.id.addressNameLabel), null);
      setRootTag(root);
    }

    @Override
    protected void executeBindings() {
      dirty = false;
      if (languageWords == null) return;
      btnSelectLocation.setText(languageWords.getMobileApp().getStrings().get("confirm_address"));
      inputField.setHint(languageWords.getPages().getCheckout().get("location_name"));
    }

    @Override
    public boolean hasPendingBindings() {
      return dirty;
    }

    @Override
    public void invalidateAll() {
      dirty = true;
      requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
      return false;
    }
  }
}
