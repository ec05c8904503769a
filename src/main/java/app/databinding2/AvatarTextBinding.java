/*
 * Binds a constraint-layout row of a shapeable image and two text views to its superclass fields,
 * finding the views by id through idToIndex. The constructor clears the root's tag, ties the
 * binding to the root and calls invalidateAll. executeBindings then just clears the dirty bits,
 * since no variable or observable field is bound.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class AvatarTextBinding extends AbstractImageTextBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(2131362825, 1);
        idToIndex.put(2131363891, 2);
        idToIndex.put(2131363890, 3);
        idToIndex.put(2131362812, 4);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 1. In both
     * states hasPendingBindings is true until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public AvatarTextBinding( final View _root ) {
        // Five slots: the root at 0 and four id-mapped views at 1 to 4.
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, idToIndex));
    }

    private AvatarTextBinding( final View _root, final Object[] bindings ) {
        // Slot 3 is passed before slot 2, so the superclass's first text view is the one whose id
        // maps to 3.
        super(null, _root, (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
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
