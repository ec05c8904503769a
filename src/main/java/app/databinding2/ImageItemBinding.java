package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import bindingruntime.BaseBinding;
import bindingruntime.BindingComponent;

/**
 * Base for a layout holding a single image; it has no variables, so subclasses keep only one dirty
 * bit.
 */
public abstract class ImageItemBinding extends BaseBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ImageView imageView;

    public ImageItemBinding(BindingComponent component, View view, ImageView imageView) {
        // Zero local field ids: nothing here is observed.
        super(view, 0, component);
        this.imageView = imageView;
    }
}
