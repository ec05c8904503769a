/*
 * Declares the layout, shaped image, and title and subtitle views of the shape_image_text2 layout.
 * Unlike the other bindings here, the constructor takes the binding component last; it stores the
 * references and registers zero observed fields. The inflate methods build the layout and return a
 * ShapeImageTextBinding2 made from its root.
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

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ShapeableImageView imageView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;

    public ImageTextBinding(final View root, final ConstraintLayout layout, final ShapeableImageView imageView, final ElmerioTextView titleView, final ElmerioTextView subtitleView, final DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates the shape_image_text2 layout and binds its views. */
    public static ImageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, with the parent only supplying layout params; when
        // attachToParent is true the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.shape_image_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ShapeImageTextBinding2(root);
    }
}
