package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

import databinding.DataBindingComponent;

/**
 * Two text views and no bound expressions.
 */
public final class TwoTextBinding extends TwoTextBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 and 2 map to the two texts; slot 0 is the root.
        TwoTextBinding.viewIds.put(2131364162, 1);
        TwoTextBinding.viewIds.put(2131364121, 2);
    }

    public TwoTextBinding(DataBindingComponent dataBindingComponent, View root, ElmerioTextView titleText, ElmerioTextView subtitleText) {
        super(dataBindingComponent, root, titleText, subtitleText);
    }

    @Override  // databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does.
            this.dirtyFlags = 0L;
        }
    }

    @Override  // databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 keeps hasPendingBindings true until the pass runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
