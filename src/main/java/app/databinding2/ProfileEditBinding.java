/*
 * Base binding for the profile-editing layout. It holds the save button, date and delete-account
 * views, text inputs, gender radio group, refresh layout, notification switch and many text views
 * as final fields. inflate inflates fragment_profile, attaches it only when asked, and returns a
 * ProfileEditBindingImpl built from the root. The languageWords field is the only member the
 * constructor leaves unset.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.elmerio.R;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elmerio.features.store.profile.views.DeleteAccountView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProfileEditBinding extends ViewDataBinding {

    /**
     * Always 0; it is set in the static block rather than at the declaration.
     */
    public static final int NONE;

    public final ElmerioButtonView saveButton;

    public final DateView birthDateView;

    public final DeleteAccountView deleteAccountView;

    public final ConstraintLayout headerLayout;

    public final ElmerioIcons iconView;

    public final ConstraintLayout formLayout;

    public final ElmerioEditText nameInput;

    public final ElmerioEditText emailInput;

    public final ElmerioEditText passwordInput;

    public final ElmerioEditText phoneInput;

    public final ElmerioTextView titleView;

    public final ShapeableImageView avatarImage;

    public final ConstraintLayout layoutOne;

    public final ConstraintLayout layoutTwo;

    public final ConstraintLayout layoutThree;

    public final ConstraintLayout layoutFour;

    public final AppCompatRadioButton maleRadio;

    public final AppCompatRadioButton femaleRadio;

    public final RadioGroup genderGroup;

    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public final SwitchMaterial notificationSwitch;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView labelView;

    public final ElmerioTextView captionView;

    public final ElmerioTextView hintView;

    public final ElmerioTextView footerView;

    public final ElmerioTextView errorView;

    public final ElmerioTextView actionView;

    public final ElmerioTextView helperView;

    public final ElmerioTextView counterView;

    /**
     * Not final and not set by the constructor, so it stays null until assigned elsewhere.
     */
    public LanguageWords languageWords;

    static {
        NONE = 0;
    }

    /**
     * Most parameters share a type, such as the run of ElmerioTextView from subtitleView to
     * counterView or the four ElmerioEditText inputs. Swapping arguments of the same type compiles
     * and silently stores views in the wrong fields.
     */
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root
        , ElmerioButtonView saveButton
        , DateView birthDateView
        , DeleteAccountView deleteAccountView
        , ConstraintLayout headerLayout
        , ElmerioIcons iconView
        , ConstraintLayout formLayout
        , ElmerioEditText nameInput
        , ElmerioEditText emailInput
        , ElmerioEditText passwordInput
        , ElmerioEditText phoneInput
        , ElmerioTextView titleView
        , ShapeableImageView avatarImage
        , ConstraintLayout layoutOne
        , ConstraintLayout layoutTwo
        , ConstraintLayout layoutThree
        , ConstraintLayout layoutFour
        , AppCompatRadioButton maleRadio
        , AppCompatRadioButton femaleRadio
        , RadioGroup genderGroup
        , ElmerioSwipeToRefreshLayout refreshLayout
        , SwitchMaterial notificationSwitch
        , ElmerioTextView subtitleView
        , ElmerioTextView labelView
        , ElmerioTextView captionView
        , ElmerioTextView hintView
        , ElmerioTextView footerView
        , ElmerioTextView errorView
        , ElmerioTextView actionView
        , ElmerioTextView helperView
        , ElmerioTextView counterView
    ) {
        // Local field count 0: this binding observes no fields.
        super(bindingComponent, root, 0);
        this.saveButton = saveButton;
        this.birthDateView = birthDateView;
        this.deleteAccountView = deleteAccountView;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.titleView = titleView;
        this.avatarImage = avatarImage;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.refreshLayout = refreshLayout;
        this.notificationSwitch = notificationSwitch;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.errorView = errorView;
        this.actionView = actionView;
        this.helperView = helperView;
        this.counterView = counterView;
    }

    /** Inflates the fragment_profile layout and binds its views. */
    public static ProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. Attaching is left to the
        // check below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return new ProfileEditBindingImpl(root);
    }
}
