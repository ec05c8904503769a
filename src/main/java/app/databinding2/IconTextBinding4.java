package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.ViewExtensionsKtKt;

/**
 * Icon-and-text item that styles its title, icon and layout once, from the primary color and one
 * color resource.
 */
public final class IconTextBinding4 extends IconRowBinding {
    /**
     * Maps a layout id to its slot in the bindings array; slot 3 is the second text view, which
     * gets no field of its own.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so the view counts as pending before invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1L;

    public IconTextBinding4(final View root) {
        // Four slots are scanned from the root: layout, icon, title and the second text.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, IconTextBinding4.sViewsWithIds));
    }

    private IconTextBinding4(final View root, final Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[2], null);
        final ElmerioTextView secondTextView = (ElmerioTextView) bindings[3];
        ((ElmerioTextView) this.textView).setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty right after the views are in place, so the first pass applies the
        // styles.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a invalidateAll call that lands mid-pass is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Styles depend on no variable, so they are applied only on the full rebind that invalidateAll
        // requests.
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindingAdapters.setShapeBackground((ElmerioTextView) this.textView, 0, 1.5f, ViewExtensionsKtKt.getPrimaryColor(), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.iconView, ViewExtensionsKtKt.getPrimaryColor(), 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, 2131100976), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray0 = new SparseIntArray();
        sViewsWithIds = sparseIntArray0;
        sparseIntArray0.put(2131363996, 3);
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
