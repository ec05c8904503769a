/*
 * Holds final references to a table section's icon, divider, TableLayout, container and title,
 * plus a public LanguageWords variable, and inflates the order_totals layout into a concrete
 * OrderTotalsBinding built from the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * DataBinding class for a table section.
 */
public abstract class ProductSpecsBinding extends ViewDataBinding {
    public final ElmerioIcons icon;
    public final View divider;
    public final TableLayout specsTable;
    public final LinearLayout container;
    public final ElmerioTextView title;
    /** The app's words for the layout's texts (data-binding variable). */
    public com.elmerio.models.LanguageWords words;

    /**
     * The constructor takes no words argument, so words is null until assigned; the five views go
     * straight into final fields.
     */
    public ProductSpecsBinding(DataBindingComponent _bindingComponent, View _root,
            ElmerioIcons icon, View divider, TableLayout specsTable, LinearLayout container, ElmerioTextView title) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.divider = divider;
        this.specsTable = specsTable;
        this.container = container;
        this.title = title;
    }

    public static final int NO_FLAGS = 0;

    /** Inflates the order_totals layout and binds its views. */
    public static ProductSpecsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductSpecsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout's own root is returned; attachToParent true needs a
        // non-null parent for addView below.
        View root = inflater.inflate(R.layout.order_totals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OrderTotalsBinding(root);
    }
}
