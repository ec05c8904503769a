/*
 * Holds typed references to the views of a form layout: a button, a title, two edit texts, an icon
 * view, a divider and three text views. The constructor only stores what it is given, and it tells
 * ViewDataBinding there are no observable fields. Both inflate overloads end in the three-argument
 * one, which returns a PagesGiftBinding built on the inflated root. That subclass reads words to
 * fill the button and title texts.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AuthFormBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;
    /**
     * Read by PagesGiftBinding.executeBindings. Assigning it marks nothing dirty, so set it before
     * the rebind that should show it.
     */
    public LanguageWords words;

    public final ElmerioButtonView submitButton;

    public final ElmerioTextView titleText;

    public final ElmerioEditText emailInput;
    public final ElmerioEditText passwordInput;

    public final ElmerioIcons icons;

    public final View divider;

    public final ElmerioTextView hintText;
    public final ElmerioTextView footerText;

    public final ElmerioTextView actionText;

    public AuthFormBinding(DataBindingComponent dataBindingComponent, View view, ElmerioButtonView submitButton, ElmerioTextView titleText, ElmerioEditText emailInput, ElmerioEditText passwordInput, ElmerioIcons icons, View divider, ElmerioTextView hintText, ElmerioTextView footerText, ElmerioTextView actionText) {
        // Zero local observable fields, so the base class registers no field listeners for this
        // binding.
        super(dataBindingComponent, view, 0);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.icons = icons;
        this.divider = divider;
        this.hintText = hintText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    static {
        LAYOUT_ID = 0;
    }

    /** Inflates the pages_gift layout and binds its views. */
    public static AuthFormBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params written on the XML root are not applied, and the view
        // stays unattached.
        return inflate(inflater, null, false);
    }

    public static AuthFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given: the parent only supplies layout params,
        // and the view is added in the next step. Passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.pages_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PagesGiftBinding(root);
    }
}
