package app.databinding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import bindingruntime.BaseBinding;
import bindingruntime.BindingComponent;

/**
 * Base class pairing a shaped image with auto-sizing text; it has no variables.
 */
public abstract class ImageAutoTextBinding extends BaseBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ShapeableImageView imageView;
    public final ElmerioAutoTextSizeView titleText;
    public ImageAutoTextBinding(BindingComponent component, View view
        , ShapeableImageView imageView, ElmerioAutoTextSizeView titleText) {
        // Zero observed fields, so there are no change listeners.
        super(view, 0, component);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
