/*
 * Concrete binding for a section layout with a container, a RecyclerView, an icon and a text,
 * built only from views the caller passes in. Its one constructor forwards them to the superclass
 * without walking a view tree, tagging the root or scheduling a pass. The dirty-flag methods share
 * the lock-guarded mDirtyFlags field, but executeBindings has nothing to apply and only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SectionListBinding extends IconListBinding3  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView20, 1);
        sViewsWithIds.put(R.id.recyclerView2, 2);
        sViewsWithIds.put(R.id.imageView12, 3);
        sViewsWithIds.put(R.id.textView21, 4);
    }

    /**
     * Unlike the other bindings here, this takes root first and the DataBindingComponent last.
     */
    public SectionListBinding(View root, View view, ConstraintLayout container, RecyclerView recyclerView2,
            ElmerioIcons icon, ElmerioTextView textView, DataBindingComponent bindingComponent) {
        super(root, view, container, recyclerView2, icon, textView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the flag so hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind; a pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings is false
     * until something does.
     */
    public long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
