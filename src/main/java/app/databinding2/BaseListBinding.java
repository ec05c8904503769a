/*
 * Holds final references to a list sheet's header, RecyclerView, icon widget and title, so callers
 * can reach them without looking them up again. The static inflate method builds the sheet and
 * returns a CartItemBinding built from views found by id in the inflated root.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseListBinding extends ViewDataBinding {
    public static final int defaultId;
    public final com.elmerio.views.widgets.ElmerioIcons icons;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.view.View header;
    public final com.elmerio.views.widgets.ElmerioTextView title;

    static {
        defaultId = 0;
    }

    public BaseListBinding(View view, View header, RecyclerView list, ElmerioIcons icons, ElmerioTextView title, DataBindingComponent bindingComponent) {
        // Zero is passed as the count of local observable fields, so this base binding watches no
        // observable objects.
        super(bindingComponent, view, 0);
        this.icons = icons;
        this.list = list;
        this.header = header;
        this.title = title;
    }

    /** Inflates the list sheet layout (base_list_sheet) and binds its views. */
    public static BaseListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when attachToParent is true, so
        // parent must be non-null in that case.
        View root = inflater.inflate(com.elmerio.R.layout.base_list_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Views are looked up by id and passed in the order the constructor expects. findViewById
        // returns null when no view matches, which would leave that field null.
        return new CartItemBinding(root, root.findViewById(com.elmerio.R.id.header), root.findViewById(com.elmerio.R.id.list),
                root.findViewById(com.elmerio.R.id.icons), root.findViewById(com.elmerio.R.id.title), null);
    }
}
