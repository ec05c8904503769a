package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;
import i2.f_2;

/**
 * Base for an image with title and subtitle; here the binding component is the last constructor
 * argument.
 */
public abstract class ImageTextBinding extends f_2 {
    public final ConstraintLayout layout;
    public final ShapeableImageView imageView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;

    public ImageTextBinding(final View root, final ConstraintLayout layout, final ShapeableImageView imageView, final ElmerioTextView titleView, final ElmerioTextView subtitleView, final b_2 bindingComponent) {
        super(root, 0, bindingComponent);
        this.layout = layout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
