/*
 * Holds final references to an image view and three text views of a header, set once through the
 * constructor; the class is abstract and has no factory of its own.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for an image with three text views.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final ShapeableImageView avatarView;
    public final ElmerioTextView nameTextView;
    public final ElmerioTextView emailTextView;
    public final ElmerioTextView badgeTextView;

    /**
     * The three ElmerioTextView parameters share a type, so their order (name, email, badge) is
     * not checked by the compiler.
     */
    public ProfileHeaderBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView avatarView, ElmerioTextView nameTextView, ElmerioTextView emailTextView,
            ElmerioTextView badgeTextView) {
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameTextView = nameTextView;
        this.emailTextView = emailTextView;
        this.badgeTextView = badgeTextView;
    }

    public static final int NO_FLAGS = 0;
}
