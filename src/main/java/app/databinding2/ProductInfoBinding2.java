/*
 * Base binding for a product header with a container layout, an icon, an icon-with-text view and
 * two text views. Its static inflate methods inflate product_header and return a
 * ProductHeaderBinding, typed as this base class.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ProductInfoBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView iconTextView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    /**
     * The binding component and root come first, then the views in field order. titleView and
     * subtitleView share a type, so their order must match the layout.
     */
    public ProductInfoBinding2(DataBindingComponent bindingComponent, View root
        , ConstraintLayout containerLayout
        , ElmerioIcons iconView
        , ElmerioTextWithIconView iconTextView
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
    ) {
        // The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.iconTextView = iconTextView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates the product_header layout and binds its views. */
    public static ProductInfoBinding2 inflate(LayoutInflater inflater) {
        // No parent, so the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    public static ProductInfoBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.product_header, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // Returns the same kind of object as ProductHeaderBinding.inflate, but typed as the base
        // class.
        return new ProductHeaderBinding(root);
    }
}
