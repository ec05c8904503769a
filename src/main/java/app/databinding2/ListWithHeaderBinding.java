/*
 * Binds the list_with_header layout. The static inflate methods inflate it, the view constructor
 * maps its views into four slots, and a full invalidate gives the header a shape background
 * colored from a resource. The root view itself is the header, passed in slot 0. invalidateAll
 * sets bit 0x1 and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and calls ViewBindingAdapters.setShapeBackground when 0x1 was set.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class ListWithHeaderBinding extends ListSectionBinding2 {

    /**
     * Ids for slot 2 (list) and slot 3 (title); the header is the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364166, 2);
        sViewsWithIds.put(2131363575, 3);
    }

    public long mDirtyFlags;

    public ListWithHeaderBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat header, RecyclerView list, ElmerioTextView title) {
        super(bindingComponent, root, header, list, title);

    }

    public ListWithHeaderBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ListWithHeaderBinding(View root, Object[] bindings) {
        // Slot 0 is both the header and the root whose tag is cleared next.
        super(null, root, (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so an invalidate during the background update is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll: a fixed background with radius 16 and no border.
        if ((dirtyFlags & 0x1L) != 0) {

            // header
            ViewBindingAdapters.setShapeBackground(this.header, ViewDataBinding.getColorFromResource(header, 2131100976), 0.0F, 0, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
            mDirtyFlags = 1;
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

    /** Inflates the list_with_header layout and binds its views. */
    public static ListWithHeaderBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is neither attached nor given parent LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ListWithHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides LayoutParams. The root is added by
        // hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The constructor maps the views and calls invalidateAll, so the header background is
        // applied on the first rebind.
        return new ListWithHeaderBinding(root);
    }
}
