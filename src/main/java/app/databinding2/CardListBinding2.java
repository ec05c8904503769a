package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Abstract card list binding with an icon, layout, list, title and divider.
 */
public abstract class CardListBinding2 extends i2.f_2 {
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
     * Parameter order differs from sibling bindings: the root comes first and the component last,
     * so callers must match this order.
     */
    public CardListBinding2(View _root, View divider, ConstraintLayout layout, RecyclerView recyclerView
        , ElmerioIcons icons, ElmerioTextView titleText, i2.b_2 _bindingComponent) {
        // Zero observed local fields.
        super(_root, 0, _bindingComponent);
        this.icons = icons;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

}
