/*
 * Binds the tabbed list screen by finding its views under the root and passing them to
 * TabbedListBinding. There are no expressions to evaluate, so every binding method is empty.
 * Nothing is ever pending, invalidating does nothing, and no variable or field change is accepted.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The tabbed_list layout's binding (the custom-design categories screen); it has no bound
 * expressions.
 */
public final class TabbedListBindingImpl extends TabbedListBinding {

    public TabbedListBindingImpl(View root) {
        // The root itself is cast to ConstraintLayout, so the layout's root must be one;
        // topMenuShadow is passed uncast as a plain View.
        super(null, root, (NewEmptyStateView) root.findViewById(R.id.emptyStateCategories),
                (Guideline) root.findViewById(R.id.guideline), (ConstraintLayout) root,
                (RecyclerView) root.findViewById(R.id.rvCustomCategories),
                (RecyclerView) root.findViewById(R.id.sideMenuElements),
                (ElmerioSwipeToRefreshLayout) root.findViewById(R.id.refreshLayout),
                (TabLayout) root.findViewById(R.id.topMenuElements), root.findViewById(R.id.topMenuShadow),
                (CustomToolbarView) root.findViewById(R.id.toolbarView));
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings never has anything to run.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
