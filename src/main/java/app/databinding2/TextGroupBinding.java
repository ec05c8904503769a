/*
 * Declares the four text views of the delete_dialog layout and a public mLanguageWords field, and
 * provides inflate helpers. Both inflate overloads end in the three-argument one, which inflates
 * without attaching, adds the root to the parent when asked and returns a DeleteDialogBinding
 * wrapping that root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TextGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public LanguageWords mLanguageWords;

    public final ElmerioTextView fourthText;

    public final ElmerioTextView firstText;

    public final ElmerioTextView secondText;

    public final ElmerioTextView thirdText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order puts fourthText first, before firstText, secondText and thirdText;
     * callers must pass the views in that order, since all four share one type and a swap would
     * still compile.
     */
    public TextGroupBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView fourthText,
        ElmerioTextView firstText, ElmerioTextView secondText, ElmerioTextView thirdText) {
      super(_bindingComponent, _root, 0);
      this.fourthText = fourthText;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
    }

    /** Inflates the delete_dialog layout and binds its views. */
    public static TextGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DeleteDialogBinding(root);
    }
}
