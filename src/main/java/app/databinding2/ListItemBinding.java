/*
 * Binds a list block with an action text container, a RecyclerView, a show-more icon and a title.
 * It has no variables or observable fields, so its only state is dirty bit 0x1. invalidateAll sets
 * that bit and requests a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding
        extends app.databinding2.IconRecyclerBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364012, 1);
        sparseIntArray.put(2131362812, 2);
        sparseIntArray.put(2131362481, 3);
        sparseIntArray.put(2131363580, 4);
    }



    /**
     * Here the root view comes first and the binding component last. This class has no constructor
     * that maps views from a root, so the caller must supply every view.
     */
    public ListItemBinding(View root, View actionTextContainer, RecyclerView itemsList,
            com.elmerio.views.widgets.ElmerioIcons showMore,
            com.elmerio.views.widgets.ElmerioTextView titleText,
            DataBindingComponent bindingComponent) {
        super(root, actionTextContainer, itemsList, showMore, titleText, bindingComponent);
    }
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings returns
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
