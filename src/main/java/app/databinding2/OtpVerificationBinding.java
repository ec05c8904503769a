/*
 * Abstract binding for the otp_verification2 layout, holding a submit button, phone field, PinView
 * and caption. It also holds an mLanguageWords value that subclasses bind through
 * setLanguageWords. The static inflate methods inflate the layout and return an
 * OtpVerificationBinding2 built on its root. Callers then reach the words and the pin field
 * through the getters.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.chaos.view.PinView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OtpVerificationBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    // variables
    public LanguageWords mLanguageWords;
    // views
    public final ElmerioButtonView submitButton;
    public final PhoneNumberView phoneField;
    public final PinView pinField;
    public final ElmerioTextView caption;

    /**
     * Passes zero local fields: mLanguageWords is a plain field, so assigning it directly
     * schedules nothing, and setLanguageWords is the subclass's hook for binding it.
     */
    public OtpVerificationBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     ElmerioButtonView submitButton,
                                     PhoneNumberView phoneField,
                                     PinView pinField,
                                     ElmerioTextView caption) { super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.phoneField = phoneField;
        this.pinField = pinField;
        this.caption = caption;
    }

    /** The words the texts read: the sheet hands them in as it makes the binding, which then binds them. */
    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /**
     * Abstract: each concrete subclass supplies how the words are stored and bound.
     */
    public abstract void setLanguageWords(LanguageWords languageWords);

    /** The pin field, under the name the sheet and its watcher use. */
    public PinView getPinView() {
        return pinField;
    }

    /** Inflates the otp_verification2 layout and binds its views. */
    public static OtpVerificationBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no parent LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    public static OtpVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only lends LayoutParams. Attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.otp_verification2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The concrete subclass maps the views from this root.
        return new OtpVerificationBinding2(root);
    }
}
