package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base type holding a root layout, an image and a title view; this class binds nothing.
 */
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
        // Zero observable fields are passed to the base.
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
