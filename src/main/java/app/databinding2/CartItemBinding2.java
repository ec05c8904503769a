/*
 * Names the views of the cart_item layout: an icon, an image, a container, a title and an
 * indicator view. The inflate methods build the tree and return a CartItemBindingImpl over the
 * root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds the views of a side-menu category row (custom-design categories).
 */
public abstract class CartItemBinding2 extends ViewDataBinding {
    public final ElmerioIcons icon;
    public final AppCompatImageView image;
    public final ConstraintLayout container;
    public final ElmerioTextView title;
    public final View indicator;

    /**
     * Parameter names differ from the fields they fill: count fills icon, viewIcon fills image,
     * view fills container, viewIconText fills title and moveIcon fills indicator, so pass
     * arguments by position in that order.
     */
    public CartItemBinding2(DataBindingComponent bindingComponent, View root, ElmerioIcons count, AppCompatImageView viewIcon, ConstraintLayout view, ElmerioTextView viewIconText, View moveIcon) {
        super(bindingComponent, root, 0);
        this.icon = count;
        this.image = viewIcon;
        this.container = view;
        this.title = viewIconText;
        this.indicator = moveIcon;
    }

    /** Inflates the cart_item layout and binds its views. */
    public static CartItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; it is added to parent below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cart_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CartItemBindingImpl(root);
    }
}
