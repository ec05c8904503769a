/*
 * Concrete binding for the map layout. It finds the button and map view by id and reuses the root
 * at slot 0 as the superclass's root layout field. It then clears the root tag, ties itself to the
 * root and invalidates once. No variables are bound, so executeBindings only clears the single
 * dirty bit.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;

public final class MapViewBinding extends MapButtonBinding {

    /**
     * Ids fill slots 1 and 2, the button and the map view; the root takes slot 0.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(2131363036, 1);
        idToIndex.put(2131362256, 2);
    }

    /**
     * Starts at 0 and becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public MapViewBinding(DataBindingComponent component, View view, ElmerioButtonView button, ConstraintLayout rootLayout,
            MapView mapView) {
        super(component, view, button, rootLayout, mapView);
    }

    public MapViewBinding(View root) {
        // Three slots: the root, the button and the map view.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, idToIndex));
    }

    private MapViewBinding(View root, Object[] bindings) {
        // Slot 0 is both the tagged root and the rootLayout field, so the cast needs the layout's
        // root to be a ConstraintLayout.
        super(null, root, (ElmerioButtonView) bindings[1], (ConstraintLayout) bindings[0], (MapView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
