/*
 * Stores the login form's sixteen views in final fields, straight from its constructor, so they
 * are set once by a subclass and never change afterwards. Only words stays mutable, for the texts
 * to read.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the login form's views and the words its texts read.
 */
public abstract class LoginFormBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ImageView firstSocialIcon;
    public final ImageView secondSocialIcon;
    public final ImageView thirdSocialIcon;
    public final ElmerioTextView registrationTitle;
    public final ElmerioButtonView loginButton;
    public final ElmerioCheckBox signInCheckBox;
    public final EmailView emailInput;
    public final PhoneNumberView phoneInput;
    public final ShapeableImageView logoImage;
    public final ConstraintLayout socialLayout;
    public final ElmerioTextView errorText;
    public final ElmerioTextView loginWayText;
    public final ElmerioTextView welcomeText;
    public final ElmerioTextView privacyText;
    public final ElmerioTextView titleText;
    /**
     * A plain mutable field with no setter in this class, so assigning it neither marks the
     * binding dirty nor requests a rebind.
     */
    public LanguageWords words;

    public LoginFormBindingBase(DataBindingComponent bindingComponent, View root, TabLayout tabLayout, ImageView firstSocialIcon, ImageView secondSocialIcon, ImageView thirdSocialIcon, ElmerioTextView registrationTitle, ElmerioButtonView loginButton, ElmerioCheckBox signInCheckBox, EmailView emailInput, PhoneNumberView phoneInput, ShapeableImageView logoImage, ConstraintLayout socialLayout, ElmerioTextView errorText, ElmerioTextView loginWayText, ElmerioTextView welcomeText, ElmerioTextView privacyText, ElmerioTextView titleText) {
        // A local field count of zero means no observable fields are watched by this base.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.firstSocialIcon = firstSocialIcon;
        this.secondSocialIcon = secondSocialIcon;
        this.thirdSocialIcon = thirdSocialIcon;
        this.registrationTitle = registrationTitle;
        this.loginButton = loginButton;
        this.signInCheckBox = signInCheckBox;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.logoImage = logoImage;
        this.socialLayout = socialLayout;
        this.errorText = errorText;
        this.loginWayText = loginWayText;
        this.welcomeText = welcomeText;
        this.privacyText = privacyText;
        this.titleText = titleText;
    }
}
