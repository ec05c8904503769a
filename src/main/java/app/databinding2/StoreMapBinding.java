/*
 * Binding for a store map layout with no bound data. The constructor maps eleven slots, passes the
 * frame, two icons, map view, panel, button and two texts to MapBinding, type-checks a barrier and
 * a toolbar, clears the root tag and invalidates. executeBindings only clears the dirty flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class StoreMapBinding extends MapBinding {
    public long mDirtyFlags;

    /**
     * Ids for slots 1 to 10; slot 0 is the root ConstraintLayout read by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363820, 1);
        sViewsWithIds.put(2131363818, 2);
        sViewsWithIds.put(2131362829, 3);
        sViewsWithIds.put(2131364168, 4);
        sViewsWithIds.put(2131364166, 5);
        sViewsWithIds.put(2131362828, 6);
        sViewsWithIds.put(2131362111, 7);
        sViewsWithIds.put(2131363036, 8);
        sViewsWithIds.put(2131362698, 9);
        sViewsWithIds.put(2131363913, 10);
    }

    public StoreMapBinding(View view) {
        // Size 11 covers slots 0 through 10, and the constructor reads every one of them.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private StoreMapBinding(View view, Object[] bindings) {
        // Slot order differs from argument order: for example slot 9 becomes the FrameLayout
        // argument and slot 1 the ConstraintLayout.
        super(null, view, (FrameLayout) bindings[9], (ElmerioIcons) bindings[6], (ElmerioIcons) bindings[3], (MapView) bindings[8], (ConstraintLayout) bindings[1], (ElmerioButtonView) bindings[10], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[4]);
        // These views are not kept; the casts only check their types
        Barrier barrier = (Barrier) bindings[7];
        Toolbar toolbar = (Toolbar) bindings[2];
        // -1 sets every bit until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // One bit is enough since no variable or field is tracked; it only makes
            // hasPendingBindings true until the next pass.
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
