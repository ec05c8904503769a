/*
 * Abstract binding that keeps final references to a shapeable image and a text view of one layout,
 * leaving the mapping and binding logic to subclasses.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ShapeableImageView image;
    public final ElmerioTextView text;
    public ImageTextBinding2(DataBindingComponent _bindingComponent, View _root, ShapeableImageView image, ElmerioTextView text) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.text = text;
    }

    public static final int DEFAULT_INDEX = 0;
}
