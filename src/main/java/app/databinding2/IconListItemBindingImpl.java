package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import i2.b_2;

/**
 * Binding with no variables: only one dirty bit exists, and V never pushes anything to the views.
 */
public final class IconListItemBindingImpl extends IconRowBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each view id maps to a slot index; slot 0 is left for the root view.
        sViewsWithIds.put(2131364008, 1);
        sViewsWithIds.put(2131363980, 2);
        sViewsWithIds.put(2131363895, 3);
    }

    @Override
    public final void V() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e0();
    }

    public IconListItemBindingImpl(View root, ConstraintLayout container, ElmerioIcons iconView, ElmerioTextView titleView, b_2 bindingComponent) {
        super(root, container, iconView, titleView, bindingComponent);
    }
}
