/*
 * Holds a container view, an icon view, a recycler view and a text view for a category row, each
 * exposed under two names. The constructor stores each view once under a generic name and once
 * under the row's own name. inflate inflates item_store_category with no parent and sets the
 * root's layout params. It then looks the four views up by id and returns a ListItemBinding that
 * holds them.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconRecyclerBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public final View container;

    public final ElmerioIcons icons;

    public final RecyclerView itemsList;

    public final ElmerioTextView titleText;

    // The names the store-category rows use for the same views (item_store_category).
    public final View divider;

    public final ElmerioIcons ivArrow;

    public final RecyclerView rvSubCategory;

    public final ElmerioTextView tvName;

    /**
     * The parameter order differs from the other bindings here: the root view comes first and the
     * component comes last.
     */
    public IconRecyclerBinding(View view, View container, RecyclerView itemsList, ElmerioIcons icons, ElmerioTextView titleText, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.container = container;
        this.icons = icons;
        this.itemsList = itemsList;
        this.titleText = titleText;
        // Each alias holds the same object as its partner, so either name reaches the same view.
        this.divider = container;
        this.ivArrow = icons;
        this.rvSubCategory = itemsList;
        this.tvName = titleText;
    }

    /** Inflates item_store_category (a category row with its arrow and nested list) and binds its views. */
    public static IconRecyclerBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated with no parent, so the layout params written on the XML root are not applied.
        // The next line supplies MATCH_PARENT width and WRAP_CONTENT height in their place.
        View root = inflater.inflate(com.elmerio.R.layout.item_store_category, null, false);
        // Inflated without its list, the row keeps its layout's full width here.
        root.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // findViewById returns null for an id missing from the layout, which leaves both names for
        // that view null. A null component is passed.
        return new ListItemBinding(root, root.findViewById(com.elmerio.R.id.divider), root.findViewById(com.elmerio.R.id.rvSubCategory),
                root.findViewById(com.elmerio.R.id.ivArrow), root.findViewById(com.elmerio.R.id.tvName), null);
    }

    static {
        LAYOUT_ID = 0;
    }
}
