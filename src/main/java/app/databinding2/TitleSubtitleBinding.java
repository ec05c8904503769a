package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding that inflates its own views from the root through mapBindings into a 3-slot array.
 */
public final class TitleSubtitleBinding extends TwoLabelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Label ids mapped to slots 1 and 2; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363875, 1);
        sViewsWithIds.put(2131364024, 2);
    }

    public TitleSubtitleBinding(View root) {
        // Array size 3 = root plus the two mapped labels.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private TitleSubtitleBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag is called before invalidateAll so the binding is attached to the root before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set, so Z reports pending work even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
