/*
 * Binds an option row with an action icon, a divider, an action text, an icon-and-text view and a
 * subtitle, built from prepared views or by mapping a root view. It has no variables or observable
 * fields, so invalidateAll only sets dirty bit 0x1 and requests a rebind. executeBindings only
 * clears that bit without touching any view, and hasPendingBindings reports it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public final class ItemOptionBinding
        extends app.databinding2.IconTextBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at 0; only the constructor that maps a root view calls invalidateAll, which leaves it
     * at 0x1.
     */
    public long mDirtyFlags;

    static {
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to a slot in the array that mapBindings returns.
        sparseIntArray.put(2131362866, 1);
        sparseIntArray.put(2131364048, 2);
        sparseIntArray.put(2131364148, 3);
        sparseIntArray.put(2131362111, 4);
        sparseIntArray.put(2131363912, 5);
        sparseIntArray.put(2131362992, 6);
    }


    public ItemOptionBinding(DataBindingComponent bindingComponent, View root,
            com.elmerio.views.widgets.ElmerioIcons actionIconImage, View divider,
            com.elmerio.views.widgets.ElmerioTextView actionText,
            com.elmerio.views.widgets.ElmerioTextWithIconView iconText,
            com.elmerio.views.widgets.ElmerioTextView subtitleText) {
        super(bindingComponent, root, actionIconImage, divider, actionText, iconText, subtitleText);
    }

    public ItemOptionBinding(View root) {
        // The size 7 covers slots 0 to 6, and 6 is the highest slot in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ItemOptionBinding(View root, Object[] bindings) {
        // Slots 1 to 5 are cast in the order the superclass constructor expects, so a view of
        // another type in one of them fails here with ClassCastException.
        super(null, root, (com.elmerio.views.widgets.ElmerioIcons) bindings[1], (View) bindings[2], (com.elmerio.views.widgets.ElmerioTextView) bindings[3], (com.elmerio.views.widgets.ElmerioTextWithIconView) bindings[4], (com.elmerio.views.widgets.ElmerioTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports pending work only while a bit set by invalidateAll has not been cleared by V.
     */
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
