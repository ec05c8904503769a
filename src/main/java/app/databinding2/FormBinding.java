/*
 * Declares the typed views of the contact form layout: a phone entry, an email entry with its
 * field, icon, layout and error text, a remember-me check box, a read-more button and several
 * titles. The static inflate methods create the layout and return a ContactFormBinding created
 * from its root view.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * Public and never set here, so it stays null until a caller assigns it.
     */
    public LanguageWords mWords;
    public final PhoneNumberView mainPhone;
    public final ElmerioButtonView readMore;
    public final ElmerioCheckBox rememberMe;
    public final EmailView viewEmail;
    public final ElmerioEditText viewEmailField;
    public final ElmerioIcons viewEmailIcon;
    public final ConstraintLayout viewEmailLayout;
    public final View viewLine;
    public final ElmerioTextView viewLoginItemTitle;
    public final ElmerioTextView viewRememberMeTitle;
    public final ElmerioTextView viewTermsTitle;
    public final ElmerioTextView viewTextInvalidEmail;

    public FormBinding(final DataBindingComponent bindingComponent, final View root, final PhoneNumberView mainPhone, final ElmerioButtonView readMore, final ElmerioCheckBox rememberMe, final EmailView viewEmail, final ElmerioEditText viewEmailField, final ElmerioIcons viewEmailIcon, final ConstraintLayout viewEmailLayout, final View viewLine, final ElmerioTextView viewLoginItemTitle, final ElmerioTextView viewRememberMeTitle, final ElmerioTextView viewTermsTitle, final ElmerioTextView viewTextInvalidEmail) {
        super(bindingComponent, root, 0);
        this.mainPhone = mainPhone;
        this.readMore = readMore;
        this.rememberMe = rememberMe;
        this.viewEmail = viewEmail;
        this.viewEmailField = viewEmailField;
        this.viewEmailIcon = viewEmailIcon;
        this.viewEmailLayout = viewEmailLayout;
        this.viewLine = viewLine;
        this.viewLoginItemTitle = viewLoginItemTitle;
        this.viewRememberMeTitle = viewRememberMeTitle;
        this.viewTermsTitle = viewTermsTitle;
        this.viewTextInvalidEmail = viewTextInvalidEmail;
    }

    /** Inflates the contact_form layout and binds its views. */
    public static FormBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and attach is always false here, so attaching
        // happens below, once, and only when asked.
        View root = inflater.inflate(R.layout.contact_form, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // The concrete subclass is returned as the abstract type, so callers see only the fields
        // declared here.
        return new ContactFormBinding(root);
    }
}
