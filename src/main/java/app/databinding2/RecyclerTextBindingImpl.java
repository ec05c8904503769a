/*
 * Concrete binding that maps a title, two text-with-icon views, a divider and a list into its
 * base, keeps the root ConstraintLayout as mboundView0, and paints a shaped background with a
 * colour from resources on that root. The background depends only on bit 0x1, which invalidateAll
 * sets. It is therefore applied on the first pass and again only after another invalidateAll.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class RecyclerTextBindingImpl extends RecyclerTextBinding5 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364166, 1);
        sViewsWithIds.put(2131363951, 2);
        sViewsWithIds.put(2131364088, 3);
        sViewsWithIds.put(2131363635, 4);
        sViewsWithIds.put(2131363563, 5);
    }
    /**
     * The view from slot 0; it has no entry in the id map and is kept as the target of the
     * background.
     */
    public final ConstraintLayout mboundView0;

    public RecyclerTextBindingImpl(View root) {
        // Six slots: slot 0 for the root and slots 1 to 5 from the id map.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RecyclerTextBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (RecyclerView) bindings[5]
                , (View) bindings[4]
                , (ElmerioTextWithIconView) bindings[2]
                , (ElmerioTextWithIconView) bindings[3]
                , (ElmerioTextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones flag value is replaced here by
        // 0x1.
        invalidateAll();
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
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a bit set during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.mboundView0, ViewDataBinding.getColorFromResource(mboundView0, 2131100976), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
