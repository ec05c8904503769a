/*
 * Holds the views of the cart_item3 layout (a frame, two constraint containers, an image and a
 * title) and inflates that layout. Both inflate methods end in one path that hands the root view
 * to CartItemBinding3, which looks up the views for this constructor.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class FrameCardBinding extends ViewDataBinding {

    /**
     * Observable field count given to ViewDataBinding; zero registers none.
     */
    public static final int DEFAULT_VALUE = 0;

    public final FrameLayout frame;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final ShapeableImageView image;
    public final ElmerioTextView titleText;

    public FrameCardBinding(
            DataBindingComponent component,
            View             root,
            FrameLayout      frame,
            ConstraintLayout firstContainer,
            ConstraintLayout secondContainer,
            ShapeableImageView image,
            ElmerioTextView    titleText) {
        super(component, root, DEFAULT_VALUE);
        this.frame           = frame;
        this.firstContainer  = firstContainer;
        this.secondContainer = secondContainer;
        this.image           = image;
        this.titleText       = titleText;
    }

    /** Inflates the cart_item3 layout and binds its views. */
    public static FrameCardBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FrameCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given it supplies layout params only; attaching happens on the next
        // lines, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cart_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CartItemBinding3(root);
    }
}
