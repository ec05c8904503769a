package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for a table section.
 */
public abstract class ProductSpecsBinding extends i2.f_2 {
    /**
     * The fields are final and assigned once from the constructor arguments, with no null checks.
     */
    public final ElmerioIcons icon;
    public final View divider;
    public final TableLayout specsTable;
    public final LinearLayout container;
    public final ElmerioTextView title;

    public ProductSpecsBinding(i2.b_2 _bindingComponent, View _root,
            ElmerioIcons icon, View divider, TableLayout specsTable, LinearLayout container, ElmerioTextView title) {
        // Passes 0 to the superclass, as the other abstract bindings do.
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.divider = divider;
        this.specsTable = specsTable;
        this.container = container;
        this.title = title;
    }

    public static final int NO_FLAGS = 0;
}
