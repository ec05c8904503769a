/*
 * Binds an offer layout of a header and two RecyclerViews with no bound expressions. The
 * constructor maps the tree into four slots and passes them to the superclass as container,
 * primary list, secondary list and header. It then schedules a pass that only clears the dirty
 * flag. The shared mDirtyFlags field, guarded by the instance lock, is all that invalidateAll,
 * hasPendingBindings and executeBindings exchange.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.offerComponents.OfferHeader;

public final class OfferDetailsBinding extends OfferSectionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler, relativeProducts and relative are found by ID into slots 1 to 3, which become
        // the primary list, the secondary list and the header.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.relativeProducts, 2);
        sViewsWithIds.put(R.id.relative, 3);
    }

    public OfferDetailsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
            RecyclerView primaryList, RecyclerView secondaryList,
            OfferHeader header) {
        // Takes the views directly, with no tree walk, tag clearing or scheduled pass.
        super(bindingComponent, root, container, primaryList, secondaryList, header);
    }

    public OfferDetailsBinding(View root) {
        // 4 slots cover indexes 0 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private OfferDetailsBinding(View root, Object[] bindings) {
        // Slot 0, the view whose tag is cleared next, becomes the container.
        super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (RecyclerView) bindings[2], (OfferHeader) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Nothing to bind, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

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
