/*
 * Binds a recycler view with two text views for RecyclerTextsBinding and colors the second text
 * with the primary color from ViewExtensionsKtKt. The root-view constructor maps five slots,
 * clears the root tag and calls invalidateAll. The color is therefore set in the first scheduled
 * pass and then again only after another invalidateAll.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import app.util.ViewExtensionsKtKt;

public final class RecyclerTextBinding3 extends RecyclerTextsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public RecyclerTextBinding3(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final ElmerioTextView recyclerItemTitle, final ElmerioTextView recyclerItemPrice) {
        super(bindingComponent, root, recyclerView, recyclerItemTitle, recyclerItemPrice);
    }

    public RecyclerTextBinding3(View root) {
        // Slot 0 is the root; the ids fill slots 2 to 4, and slot 1 is not read.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RecyclerTextBinding3(View root, Object[] bindings) {
        // Slot 3 becomes firstText and slot 4 becomes secondText, the view that gets the color.
        super(null, root, (RecyclerView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and cleared under the lock before any view work, so a
            // concurrent invalidateAll is kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // The primary color is read at bind time, and the text keeps that value until a later
            // invalidateAll brings another pass.
            this.secondText.setTextColor(ViewExtensionsKtKt.getPrimaryColor());
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131364099, 2);
        // With the put above, three ids map to slots 2 to 4.
        RecyclerTextBinding3.sViewsWithIds.put(2131362111, 3);
        RecyclerTextBinding3.sViewsWithIds.put(2131363566, 4);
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
