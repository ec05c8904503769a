/*
 * Base binding for a contact form. It holds a submit button, name and message edit fields, an
 * avatar image, email and phone views and three text views, plus a LanguageWords variable field.
 * The constructor passes the root and binding component to ViewDataBinding with no observable
 * fields and stores every view exactly as passed. It has no inflate method and no binding logic of
 * its own.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactFormBinding2 extends ViewDataBinding {

    /**
     * This is set in the static block, so it is not a constant expression.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // variables
    public LanguageWords mLanguageWords;
    // views
    public final com.elmerio.views.widgets.ElmerioButtonView submitButton;
    /**
     * nameField and messageField share a type and are next to each other in the constructor, so,
     * like the three text views, their argument order decides which field gets which view.
     */
    public final com.elmerio.views.widgets.ElmerioEditText nameField;
    public final com.elmerio.views.widgets.ElmerioEditText messageField;
    public final com.google.android.material.imageview.ShapeableImageView avatarView;
    /**
     * EmailView and PhoneNumberView have distinct types, so the compiler rejects a swap of these
     * two arguments.
     */
    public final com.elmerio.views.EmailView emailView;
    public final com.elmerio.views.PhoneNumberView phoneView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;
    public final com.elmerio.views.widgets.ElmerioTextView footerView;

    /**
     * Three ElmerioTextView parameters come last (title, subtitle, footer); these share a type, so a
     * wrong order still compiles.
     */
    public ContactFormBinding2(DataBindingComponent bindingComponent, View root
        , ElmerioButtonView submitButton
        , ElmerioEditText nameField
        , ElmerioEditText messageField
        , ShapeableImageView avatarView
        , EmailView emailView
        , PhoneNumberView phoneView
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
        , ElmerioTextView footerView
    ) {
        // The 0 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.messageField = messageField;
        this.avatarView = avatarView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
