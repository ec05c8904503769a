/*
 * Wraps an inflated quick order sheet. inflate loads the layout and, when asked, adds it to the
 * parent. The constructor then finds the ten child views under the LinearLayout root by id and
 * keeps them in final fields. This class writes no text into those views, so filling them from
 * languageWords is up to the code that holds the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the quick order sheet (sheet_quick_order): title, close icon, the name, mobile and
 * email fields with their labels, the agreement box and the send button.
 */
public final class QuickOrderFormBinding implements ViewBinding {
    /** The words the sheet's texts come from; set by the sheet when it inflates the form. */
    public LanguageWords languageWords;
    public final LinearLayout root;
    public final ElmerioTextView quickCheckoutText;
    public final ElmerioIcons closeImage;
    public final ElmerioTextView tvUsername;
    public final ElmerioEditText yourNameInput;
    public final ElmerioTextView tvMobile;
    public final ElmerioEditText phoneInput;
    public final ElmerioTextView emailText;
    public final ElmerioEditText emailInput;
    public final ElmerioCheckBox quickChecksCheckBox;
    public final ElmerioButtonView sendButton;

    public QuickOrderFormBinding(LinearLayout root) {
        this.root = root;
        // The generic findViewById takes each field's type; an id missing from the layout leaves
        // its field null, and a view of another class fails with ClassCastException on assignment.
        quickCheckoutText = root.findViewById(R.id.quickCheckoutText);
        closeImage = root.findViewById(R.id.closeImage);
        tvUsername = root.findViewById(R.id.tvUsername);
        yourNameInput = root.findViewById(R.id.yourNameInput);
        tvMobile = root.findViewById(R.id.tvMobile);
        phoneInput = root.findViewById(R.id.phoneInput);
        emailText = root.findViewById(R.id.emailText);
        emailInput = root.findViewById(R.id.emailInput);
        quickChecksCheckBox = root.findViewById(R.id.quickChecksCheckBox);
        sendButton = root.findViewById(R.id.sendButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static QuickOrderFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params; attaching
        // is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.sheet_quick_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new QuickOrderFormBinding((LinearLayout) root);
    }
}
