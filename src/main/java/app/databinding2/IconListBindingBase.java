/*
 * Gives typed access to an icon, a RecyclerView and a title. inflate loads icon_list and returns
 * an IconListBinding, a subtype that fills these fields, while callers hold this base type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds an icon, a list and a title.
 */
public abstract class IconListBindingBase extends ViewDataBinding {
    public final ElmerioIcons icons;
    public final RecyclerView itemsList;
    public final ElmerioTextView titleText;

    public IconListBindingBase(DataBindingComponent bindingComponent, View root, ElmerioIcons icons, RecyclerView itemsList, ElmerioTextView titleText) {
        // A local field count of zero means this base watches no observable fields.
        super(bindingComponent, root, 0);
        this.icons = icons;
        this.itemsList = itemsList;
        this.titleText = titleText;
    }

    /** Inflates the icon_list layout and binds its views. */
    public static IconListBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static IconListBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IconListBinding(root);
    }
}
