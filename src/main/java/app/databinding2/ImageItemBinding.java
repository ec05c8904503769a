/*
 * Base binding that holds a single image view as a public final field for subclasses and registers
 * no observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageItemBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ImageView imageView;

    public ImageItemBinding(DataBindingComponent component, View view, ImageView imageView) {
        super(component, view, 0);
        this.imageView = imageView;
    }
}
