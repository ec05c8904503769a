/*
 * Holds direct references to the views of an account sign-in form: email and phone entry, a
 * divider with icon text, an SMS verification container, and title, subtitle, description and
 * privacy texts. It also holds a words field for localized text. A concrete subclass supplies
 * every view through the constructor, which stores each one once in its final field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AccountFormBinding
        extends ViewDataBinding {
    public final EmailView email;
    public final View itemDivider;
    public final ElmerioIcons itemDividerText;
    public final PhoneNumberView phone;
    public final ElmerioButtonView signInButton;
    public final ElmerioTextView signInPrivacyNote;
    public final ElmerioTextView signInSubtitle;
    public final ConstraintLayout smsVerification;

    /**
     * Arguments are stored by name, not by position, so the parameter order (button first, privacy
     * note last) does not follow the field order. Several neighbouring parameters share the
     * ElmerioTextView type, so a swap between them still compiles.
     */
    public AccountFormBinding(DataBindingComponent _bindingComponent, View _root, ElmerioButtonView signInButton, EmailView email, PhoneNumberView phone, ElmerioIcons itemDividerText, View itemDivider, ConstraintLayout smsVerification, ElmerioTextView signInSubtitle, ElmerioTextView signInTitle, ElmerioTextView signInDesc, ElmerioTextView signInPrivacyNote) {
        // DEFAULT_FLAG passes 0 as the count of observable local fields, so the base class tracks
        // none for this binding.
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.signInButton = signInButton;
        this.email = email;
        this.phone = phone;
        this.itemDividerText = itemDividerText;
        this.itemDivider = itemDivider;
        this.smsVerification = smsVerification;
        this.signInSubtitle = signInSubtitle;
        this.signInTitle = signInTitle;
        this.signInDesc = signInDesc;
        this.signInPrivacyNote = signInPrivacyNote;
    }
    public final ElmerioTextView signInTitle;
    public final ElmerioTextView signInDesc;
    /**
     * This field is not final and the constructor does not set it, so it stays null until someone
     * assigns it after construction.
     */
    public LanguageWords mWords;

    public static final int DEFAULT_FLAG = 0;
}
