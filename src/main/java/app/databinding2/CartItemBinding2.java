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
 * Holds the views of a cart item row.
 */
public abstract class CartItemBinding2 extends ViewDataBinding {
    public final ElmerioIcons count;
    public final AppCompatImageView viewIcon;
    public final ConstraintLayout view;
    public final ElmerioTextView viewIconText;
    public final View moveIcon;

    public CartItemBinding2(DataBindingComponent bindingComponent, View root, ElmerioIcons count, AppCompatImageView viewIcon, ConstraintLayout view, ElmerioTextView viewIconText, View moveIcon) {
        super(bindingComponent, root, 0);
        this.count = count;
        this.viewIcon = viewIcon;
        this.view = view;
        this.viewIconText = viewIconText;
        this.moveIcon = moveIcon;
    }

    /** Inflates the cart_item layout and binds its views. */
    public static CartItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CartItemBindingImpl(root);
    }
}
