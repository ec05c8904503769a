/*
 * Concrete binding for the styled_card layout created by IconCardBinding2.inflate. It maps views
 * into slots 5 to 13, passes them up, clears the tags of the root and slot 13, tags the root and
 * calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings copies and clears
 * the flags. On that bit it gives three icons shape backgrounds with a 100.0f value and colours
 * the title with getPrimaryColor; nothing is bound from variables.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.ViewExtensionsKtKt;

public final class StyledCardBinding extends IconCardBinding2  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 5 to 12 come from these ids; slot 13 is not listed, so it must be found by its
        // tag, which the constructor clears.
        viewIds.put(2131363033, 5);
        viewIds.put(2131362969, 6);
        viewIds.put(2131362970, 7);
        viewIds.put(2131364094, 8);
        viewIds.put(2131362971, 9);
        viewIds.put(2131364163, 10);
        viewIds.put(2131362624, 11);
        viewIds.put(2131363622, 12);
    }
    // variables
    public long mDirtyFlags;

    public StyledCardBinding(DataBindingComponent objectBindingComponent,
                             View rootView,
                             View divider,
                             ElmerioIcons endIcon,
                             ConstraintLayout container,
                             View separator,
                             ElmerioIcons leadingIcon,
                             ElmerioIcons startIcon,
                             ElmerioTextView title,
                             ElmerioTextView subtitleText,
                             ElmerioTextView titleText) {

            super(objectBindingComponent, rootView, divider, endIcon, container, separator, leadingIcon, startIcon, title, subtitleText, titleText);
    }

    public StyledCardBinding(View root) {
        // 14 slots, 0 to 13, covering the root and slot 13.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIds));
    }

    private StyledCardBinding(View root, Object[] bindings) {
        // Slot order: 5 divider, 6 endIcon, 7 container, 8 separator, 9 leadingIcon, 10 startIcon,
        // 11 title, 12 subtitleText, 13 titleText.
        super(null, root, (View) bindings[5], (ElmerioIcons) bindings[6], (ConstraintLayout) bindings[7], (View) bindings[8], (ElmerioIcons) bindings[9], (ElmerioIcons) bindings[10], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[13]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pending bind; 0x1 is the only bit set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so the primary colour is read when the binding is rebound.
        // Later changes to it are not picked up until the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // endIcon's fill colour and the title's text colour both come from getPrimaryColor.
            ViewBindingAdapters.setShapeBackground(this.endIcon, ViewExtensionsKtKt.getPrimaryColor(), 0f, 0x0, 100.0f, 0f, 0f, 0f, 0f);
            // leadingIcon and startIcon use the same two colour resources and the same 1f and
            // 100.0f values.
            ViewBindingAdapters.setShapeBackground(this.leadingIcon, ViewDataBinding.getColorFromResource(this.leadingIcon, 2131100976), 1f, ViewDataBinding.getColorFromResource(this.leadingIcon, 2131099825), 100.0f, 0f, 0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.startIcon, ViewDataBinding.getColorFromResource(this.startIcon, 2131100976), 1f, ViewDataBinding.getColorFromResource(this.startIcon, 2131099825), 100.0f, 0f, 0f, 0f, 0f);
            this.title.setTextColor(ViewExtensionsKtKt.getPrimaryColor());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }
}
