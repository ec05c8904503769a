/*
 * Abstract binding base that holds five views of a titled list card (icons, layout, list, title
 * and divider) as final fields, with no bound variables and no observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CardListBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ElmerioIcons icons;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleText;
    public final View divider;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Takes the root first and the binding component last, then forwards them in ViewDataBinding's
     * order; root and divider are both plain View, so swapping them at a call site still compiles.
     */
    public CardListBinding2(View _root, View divider, ConstraintLayout layout, RecyclerView recyclerView
        , ElmerioIcons icons, ElmerioTextView titleText, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.icons = icons;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

}
