package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Tab binding that inflates its own views from rootView through mapBindings, using 5 slots and the id map.
 */
public final class TabBinding2 extends BaseTabBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363773, 2);
        viewIds.put(2131362111, 3);
        viewIds.put(2131363544, 4);
    }
    // variables
    public long mDirtyFlags = -1L;

    public TabBinding2(View rootView) {
        // mapBindings fills slot 0 with the root and slots 1 to 4 from viewIds or other tagging. The casts
        // below rely on that layout.
        this(null, rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, viewIds));

    }
    private TabBinding2(DataBindingComponent objectBindingComponent,
                        View rootView,
                        Object[] bindings) {

            super(objectBindingComponent, rootView, (RecyclerView) bindings[4], (TabLayout) bindings[2], (ElmerioTextView) bindings[1]);
        // the barrier slot is only type-checked, not kept
        Barrier barrier = (Barrier) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags are cleared so that later passes do not take these views for unbound layout tags.
        this.titleText.setTag(null);
        setRootTag(rootView);
        // invalidateAll resets the flags to 0x2 and schedules the first apply.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both the initial bit 0x2 and bit 0x1, so either one clears the title
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            ElmerioTextView view1 = this.titleText;
            TextViewBindingAdapter.setText(view1, null);
        }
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
