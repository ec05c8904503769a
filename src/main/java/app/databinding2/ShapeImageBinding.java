/*
 * Abstract binding that only holds a shapeable image and its ConstraintLayout container as final
 * fields; it binds no variables and offers no inflate method.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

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
        // defaultFlags of 0 declares that the binding observes no local fields.
        super(bindingComponent, rootView, defaultFlags);
            this.shapeImage = shapeImage;
            this.container = container;
    }
}
