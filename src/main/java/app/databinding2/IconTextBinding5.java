/*
 * Binding whose root is itself a text-with-icon view; its only job is to give that view a shaped
 * background coloured from a resource whenever a full rebind runs. The root-view constructor
 * delegates to the three-argument one, then clears the root tag, registers the binding on the root
 * and calls invalidateAll to set bit 1.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class IconTextBinding5 extends ViewDataBinding {
    public final static int defaultFlags = 0;
    public long mDirtyFlags;
    
    public final com.elmerio.views.widgets.ElmerioTextWithIconView iconTextView;

    /**
     * The delegated cast requires the inflated root to be an ElmerioTextWithIconView; any other
     * root type throws ClassCastException.
     */
    public IconTextBinding5(View root) {
        // The chip view is the layout's root.
        this(null, root, (ElmerioTextWithIconView) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public IconTextBinding5(
        DataBindingComponent bindingComponent, View root, ElmerioTextWithIconView iconTextView
    ) {
        super(bindingComponent, root, /* localFieldCount= */ 0);
        this.iconTextView = iconTextView;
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
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Same argument layout as the shaped backgrounds in the other bindings, but this call
            // passes 50f where they pass 8f.
            ViewBindingAdapters.setShapeBackground(this.iconTextView, getColorFromResource(this.iconTextView, 2131099886), 0f, 0, 50f, 0f, 0f, 0f, 0f);
        }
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
