/*
 * Concrete binding for a card with a LinearLayoutCompat section, a RecyclerView and a text footer.
 * It finds the views once, marks itself dirty, and on the next pass styles the section layout
 * through ViewBindingAdapters.setShapeBackground with a resource color and fixed values. No
 * variables or observed fields are accepted, so in this class only invalidateAll sets a dirty bit.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class CardBindingImpl extends CardBinding3 {

    /**
     * Keys are view IDs searched for in the inflated tree. Each value is that view's slot in the
     * array mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364166, 2);
        sViewsWithIds.put(2131363574, 3);
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayoutCompat sectionMainParentLayout0, RecyclerView view0, ElmerioTextView footer0) {
        super(bindingComponent, root, sectionMainParentLayout0, view0, footer0);
    }

    public CardBindingImpl(View root) {
        // There are four slots: 0 is the root, and 2 and 3 come from the IDs above. The private
        // constructor then casts them.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private CardBindingImpl(View root, Object[] bindings) {
        super(null, root, (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so the binding can later be recovered from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means that an invalidation racing with the
            // view updates sets a new bit and asks for another pass, instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 is the bit invalidateAll sets, so this branch runs once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindingAdapters.setShapeBackground(this.sectionMainParentLayout, ViewDataBinding.getColorFromResource(this.sectionMainParentLayout, 2131100976), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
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
