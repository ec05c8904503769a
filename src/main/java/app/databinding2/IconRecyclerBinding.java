package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds the icon, list and title views; nothing is bound.
 */
public abstract class IconRecyclerBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public final View container;

    public final ElmerioIcons icons;

    public final RecyclerView itemsList;

    public final ElmerioTextView titleText;

    /**
     * The parameter order differs from the other holders: the component comes last and the list
     * comes before the icons.
     */
    public IconRecyclerBinding(View view, View container, RecyclerView itemsList, ElmerioIcons icons, ElmerioTextView titleText, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.container = container;
        this.icons = icons;
        this.itemsList = itemsList;
        this.titleText = titleText;
    }

    static {
        // Always 0.
        LAYOUT_ID = 0;
    }
}
