/*
 * Abstract binding for the image_overlay2 layout, with final references to its root constraint
 * layout, a shapeable image and a title text. Its only inflate method takes the parent and the
 * attach flag explicitly and returns an ImageOverlayBinding2 built from the inflated root.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class PriceBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView imageView;
    public final ElmerioTextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    public PriceBinding(DataBindingComponent component,
                        View root,
                        ConstraintLayout rootLayout,
                        ShapeableImageView imageView,
                        ElmerioTextView titleView) {
        // 0 local fields: no data is watched.
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /** Inflates the image_overlay2 layout (root, image, title) and binds its views. */
    public static PriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root, not the parent.
        View root = inflater.inflate(com.elmerio.R.layout.image_overlay2, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return new ImageOverlayBinding2(root);
    }
}
