/*
 * Finds a card layout's views through mapBindings and hands them to FrameCardBinding; no variables
 * or expressions are bound. The public View constructor builds the slot array, passes slots 1 to 5
 * up, registers itself on the root and calls invalidateAll. dirtyFlags is the only state:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CartItemBinding3 extends FrameCardBinding {

    /**
     * Id-to-slot table for mapBindings; the ids listed here fill slots 1 to 6.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363033, 1);
        VIEW_IDS.put(2131363508, 2);
        VIEW_IDS.put(2131362652, 3);
        VIEW_IDS.put(2131364166, 4);
        VIEW_IDS.put(2131362679, 5);
        VIEW_IDS.put(2131362681, 6);
    }

    public CartItemBinding3(
            DataBindingComponent component,
            View root,
            FrameLayout frameLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout,
            ShapeableImageView imageView,
            ElmerioTextView titleView) {
        super(component, root, frameLayout, headerLayout, bodyLayout, imageView, titleView);
    }

    public CartItemBinding3(View root) {
        // The array holds 7 slots: slot 0 plus slots 1 to 6 from VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEW_IDS));
    }

    private CartItemBinding3(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ShapeableImageView) bindings[4], (ElmerioTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1L is the single flag bit and means everything must be rebound.
            dirtyFlags = 1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole binding step, because no expression writes to a
            // view.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }
}
