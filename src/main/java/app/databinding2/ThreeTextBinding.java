package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Three text views with no bound values; the constructor inflates the layout and then schedules
 * one pass.
 */
public final class ThreeTextBinding extends BaseTripleTextBinding  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131364026, 1);
        VIEW_IDS.put(2131363871, 2);
        VIEW_IDS.put(2131364028, 3);
    }

    /**
     * Starts at -1 so Z reports work pending even before the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ThreeTextBinding(View root) {
        // 4 is the size of the bindings array: the root at index 0 and ids 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private ThreeTextBinding(View root, Object[] bindings) {
      // The array is not in parameter order; index 2 fills the first text slot and index 1 the
      // second.
      super(null, root, (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[3]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // setRootTag has to run before invalidateAll so the binding is attached to root before the pass is scheduled.
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
