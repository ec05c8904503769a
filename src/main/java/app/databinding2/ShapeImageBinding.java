package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base holder for a shaped image inside a constraint container.
 */
public abstract class ShapeImageBinding extends ViewDataBinding {
    public final static int defaultFlags = 0;

    public final com.google.android.material.imageview.ShapeableImageView shapeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public ShapeImageBinding(
        DataBindingComponent bindingComponent,
        View rootView,
        ShapeableImageView shapeImage,
        ConstraintLayout container)
    {
        // No observed fields, so the local field count is zero.
        super(rootView, defaultFlags, bindingComponent);
            this.shapeImage = shapeImage;
            this.container = container;
    }
}
