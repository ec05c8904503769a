/*
 * Holds a row's root constraint layout, icon and text view as public fields for a subclass to
 * bind. inflate loads icon_list_item and returns an IconListItemBindingImpl. Unlike its siblings,
 * the constructor takes the root view first and the component last.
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

public abstract class IconRowBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ConstraintLayout rootLayout;
    public final ElmerioIcons iconView;
    public final ElmerioTextView textView;

    public IconRowBinding( final View _root
        , final ConstraintLayout rootLayout, final ElmerioIcons iconView, final ElmerioTextView textView, final DataBindingComponent component) {
        // The component comes in last but is passed to the superclass first, along with zero
        // observed fields.
        super(component, _root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.textView = textView;
    }

    /** Inflates the icon_list_item layout and binds its views. */
    public static IconRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when requested; true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.icon_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IconListItemBindingImpl(root);
    }
}
