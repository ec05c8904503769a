/*
 * Binds a single ElmerioTextWithIconView that is itself the layout root and gives it a shape
 * background built from two resource colours. The static inflate method inflates the layout, wraps
 * the root, tags it and calls invalidateAll. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings then applies the background once for each full rebind. No variables or observed
 * fields exist, so setVariable and onFieldChange return false for every call.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class IconTextBinding2 extends ViewDataBinding {

    public static final int noFlag;

    /**
     * Starts at 0, so a binding built with the public constructor reports no pending work until
     * invalidateAll is called.
     */
    public long dirtyFlags;
    public final ElmerioTextWithIconView iconTextView;

    static {
        noFlag = 0;
    }

    public IconTextBinding2(DataBindingComponent dataBindingComponent, View view, ElmerioTextWithIconView iconTextView) {
        super(dataBindingComponent, view, 0);
        this.iconTextView = iconTextView;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll, so the styling is reapplied only when a full rebind is requested.
        if ((dirtyFlags & 1L) != 0L) {
            ElmerioTextWithIconView iconTextView = this.iconTextView;
            // Both colours are looked up by resource id through the view's context before being
            // passed to the adapter.
            ViewBindingAdapters.setShapeBackground(iconTextView, ViewDataBinding.getColorFromResource(iconTextView, 2131100979), 1.0F, ViewDataBinding.getColorFromResource(this.iconTextView, 2131099675), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests a full rebind and schedules it through requestRebind.
            this.dirtyFlags = 1L;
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

    /** Inflates the cart's icon-and-text alert row (cart_icon_text). */
    public static IconTextBinding2 inflate(android.view.LayoutInflater inflater) {
        // No parent is given, so the root receives no layout parameters from a container.
        View root = inflater.inflate(com.elmerio.R.layout.cart_icon_text, null, false);
        // The cast requires the root element of cart_icon_text to be an ElmerioTextWithIconView;
        // any other root type throws ClassCastException.
        IconTextBinding2 binding = new IconTextBinding2(null, root, (ElmerioTextWithIconView) root);
        // Tags the root view with this binding so ViewDataBinding can find it from the view.
        binding.setRootTag(root);
        // Schedules the first pass, which applies the background.
        binding.invalidateAll();
        return binding;
    }
}
