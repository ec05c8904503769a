/*
 * Holds seven views of a row as public final fields for a subclass to bind: three plain images, a
 * divider, a shapeable avatar, an icon and a label. It has no observed fields and no inflate
 * method.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class MultiImageBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ImageView leadingImage;
    public final ImageView trailingImage;
    public final View divider;
    public final ShapeableImageView avatarImage;
    public final ElmerioIcons iconView;
    public final ImageView actionImage;
    public final ElmerioTextView labelText;
    public MultiImageBinding(DataBindingComponent component, View view
        , ImageView leadingImage, ImageView trailingImage, View divider, ShapeableImageView avatarImage, ElmerioIcons iconView, ImageView actionImage, ElmerioTextView labelText) {
        // Zero observed local fields are registered with the superclass.
        super(component, view, 0);
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.iconView = iconView;
        this.actionImage = actionImage;
        this.labelText = labelText;
    }
}
