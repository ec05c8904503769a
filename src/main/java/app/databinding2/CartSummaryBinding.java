/*
 * Concrete binding for the cart_summary layout. The constructor maps the inflated views into an
 * array, passes them positionally to AbstractSummaryBinding and invalidates. The single dirty bit
 * set by invalidateAll makes the next executeBindings give the root a shaped background. Variables
 * are refused and no fields are observed.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CartSummaryBinding extends AbstractSummaryBinding {
    /**
     * Maps view ids to slots in the array built by mapBindings; these fill slots 1 to 4, and the
     * constructor reads slot 0 as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363980, 1);
        sViewsWithIds.put(2131364166, 2);
        sViewsWithIds.put(2131364149, 3);
        sViewsWithIds.put(2131363927, 4);
    }

    public CartSummaryBinding(View view) {
        // An array size of 5 covers slot 0 plus the four id-mapped slots 1 to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private CartSummaryBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioTextView) bindings[4], (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a concurrent invalidateAll either
        // lands before the snapshot or leaves a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ConstraintLayout constraintLayout = this.rootLayout;
            ViewBindingAdapters.setShapeBackground(constraintLayout, ViewDataBinding.getColorFromResource(constraintLayout, 2131100976), 0.0f, 0, 8.0f,0.0f,0f,0f,0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
