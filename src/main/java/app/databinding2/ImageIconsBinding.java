/*
 * Holds a shapeable image view and two plain icons for a data binding, with the binding component
 * as the last constructor argument.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageIconsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public final com.google.android.material.imageview.ShapeableImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageIconsBinding(View _root, ImageView icone, ImageView view
            , ShapeableImageView view1, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        // The third view argument, view1, becomes imageView, while icone and view become firstIcon
        // and secondIcon.
        this.imageView = view1;
        this.firstIcon = icone;
        this.secondIcon = view;
    }

}
