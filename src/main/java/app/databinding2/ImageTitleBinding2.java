package app.databinding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base class for the image and title layout, which also has a divider view.
 */
public abstract class ImageTitleBinding2 extends i2.f_2 {

    public static final int DEFAULT_VALUE = 0;
    // views
    public final View divider;
    public final ShapeableImageView image;
    public final ElmerioTextView title;

    public ImageTitleBinding2(i2.b_2 bindingComponent, View root, ShapeableImageView image, ElmerioTextView title, View divider) {
        super(root, 0, bindingComponent);
        this.divider = divider;
        this.image = image;
        this.title = title;
    }
}
