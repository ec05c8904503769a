package app.databinding2;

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
}
