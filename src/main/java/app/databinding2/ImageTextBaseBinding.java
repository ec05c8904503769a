/*
 * Holds the views of the image_text_item layout (a container, an image, an icon text and a title)
 * and inflates that layout. The root is passed to ImageTextItemBinding, which finds the views and
 * returns them here through its constructor.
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

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    /**
     * Observable field count given to ViewDataBinding; zero registers none.
     */
    public static final int DEFAULT_VALUE = 0;

    public final ConstraintLayout container;
    public final ShapeableImageView imageView;
    public final ElmerioTextWithIconView iconText;
    public final ElmerioTextView titleText;

    /**
     * Takes the image before the container, unlike the field order, so subclasses must pass views
     * in this parameter order.
     */
    public ImageTextBaseBinding(
            DataBindingComponent component,
            View           root,
            ShapeableImageView imageView,
            ConstraintLayout   container,
            ElmerioTextWithIconView iconText,
            ElmerioTextView      titleText) {
        super(component, root, DEFAULT_VALUE);
        this.imageView  = imageView;
        this.container  = container;
        this.iconText   = iconText;
        this.titleText  = titleText;
    }

    /** Inflates the image_text_item layout and binds its views. */
    public static ImageTextBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching is done by hand below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ImageTextItemBinding(root);
    }
}
