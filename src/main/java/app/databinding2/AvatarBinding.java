/*
 * Keeps final references to the views of the profile_header6 layout: an avatar image, name,
 * subtitle and badge texts, and rating, price and old-price text-with-icon views. Callers go
 * through inflate, which inflates the layout detached, adds it to a parent only when asked, and
 * returns a ProfileHeaderBinding6 built from that root. The view fields are set once by the
 * constructor and never change.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class AvatarBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView avatarView;
    public final ElmerioTextView nameView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView badgeView;
    public final ElmerioTextWithIconView ratingView;
    public final ElmerioTextWithIconView priceView;
    public final ElmerioTextWithIconView oldPriceView;

    static {
        DEFAULT_FLAG = 0;
    }

    public AvatarBinding(DataBindingComponent component,
                         View root,
                         ShapeableImageView avatarView,
                         ConstraintLayout rootLayout,
                         ElmerioTextView nameView,
                         ElmerioTextWithIconView ratingView,
                         ElmerioTextWithIconView priceView,
                         ElmerioTextWithIconView oldPriceView,
                         ElmerioTextView subtitleView,
                         ElmerioTextView badgeView) {
        // The 0 is the count of observable local fields, so this binding watches no data objects.
        super(component, root, 0);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.ratingView = ratingView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    /** Inflates the profile_header6 layout and binds its views. */
    public static AvatarBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand makes the inflater return the layout root
        // itself; passing true would return the parent instead.
        View root = inflater.inflate(R.layout.profile_header6, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return new ProfileHeaderBinding6(root);
    }
}
