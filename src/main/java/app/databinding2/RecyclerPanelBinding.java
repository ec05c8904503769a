/*
 * Binds a layout whose root is itself a RecyclerView, exposing it as itemsList. inflate inflates
 * the layout, adds it to the parent on request and wraps the root directly, without mapBindings, a
 * root tag or an initial invalidation. It holds no expressions, so executeBindings only clears the
 * dirty flags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elmerio.R;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;
    /**
     * Starts at 0 because the constructor never invalidates, so hasPendingBindings reports false
     * until invalidateAll sets bit 1.
     */
    public long dirtyFlags;
    public final RecyclerView itemsList;

    static {
        LAYOUT_ID = 0;
    }

    public RecyclerPanelBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView itemsList) {
        super(dataBindingComponent, view, 0);
        this.itemsList = itemsList;
    }

    /** Inflates the list (the layout's root) into parent. */
    public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true adds the root by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root and itemsList are the same object, so the layout's root must be a RecyclerView
        // or this cast throws ClassCastException.
        return new RecyclerPanelBinding(null, root, (RecyclerView) root);
    }

    @Override  // ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override  // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 only records that a pass is due; the pass itself has nothing to apply.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
