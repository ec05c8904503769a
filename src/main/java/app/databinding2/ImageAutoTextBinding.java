/*
 * Holds a shapeable image and an auto-sizing title view as public final fields for a subclass to
 * bind; it declares no variables and no inflate method.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

public abstract class ImageAutoTextBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ShapeableImageView imageView;
    public final ElmerioAutoTextSizeView titleText;
    public ImageAutoTextBinding(DataBindingComponent component, View view
        , ShapeableImageView imageView, ElmerioAutoTextSizeView titleText) {
        // Zero observed local fields, so no change listeners are registered.
        super(component, view, 0);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
