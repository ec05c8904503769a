package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Only the views are held here. Subclasses supply the binding behaviour.
 */
public abstract class SectionBinding
        extends i2.f_2 {
    public final ElmerioTextView actionText;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemsList;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleText;

    /**
     * The parameter order is not the field order, so callers must follow the parameters.
     */
    public SectionBinding(i2.b_2 _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView itemsList, ElmerioTextView titleText, ElmerioTextView actionText) {
        super(_root, DEFAULT_FLAG, _bindingComponent);
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static final int DEFAULT_FLAG = 0;
}
