/*
 * Base binding for an image card with two image views, a shaped avatar image and an mLabel string
 * field. The static inflate methods inflate image_overlay and return an ImageOverlayBinding for
 * the new root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardBinding5 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // variables
    public String mLabel;
    // views
    public final android.widget.ImageView imageView;
    public final com.google.android.material.imageview.ShapeableImageView avatarView;
    public final android.widget.ImageView iconView;

    /**
     * The parameter order is imageView, iconView, avatarView, which differs from the field order.
     * Both ImageView arguments share a type, so swapping them still compiles but mixes up the
     * views.
     */
    public ImageCardBinding5(View root
        , ImageView imageView
        , ImageView iconView
        , ShapeableImageView avatarView
        , DataBindingComponent bindingComponent
    ) {
        // The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.iconView = iconView;
    }

    /** Inflates the image_overlay layout and binds its views. */
    public static ImageCardBinding5 inflate(LayoutInflater inflater) {
        // No parent, so the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    public static ImageCardBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.image_overlay, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return new ImageOverlayBinding(root);
    }
}
