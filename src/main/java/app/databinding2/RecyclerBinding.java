package app.databinding2;

import android.view.View;

public final class RecyclerBinding
        extends RecyclerTextBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364099, 1);
        sparseIntArray.put(2131362111, 2);
        sparseIntArray.put(2131363581, 3);
    }



    public RecyclerBinding(i2.b_2 bindingComponent, View root,
            androidx.recyclerview.widget.RecyclerView itemsList,
            com.elmerio.views.widgets.ElmerioTextView titleText) {
        super(bindingComponent, root, itemsList, titleText);

    }

    /**
     * There are no variables, so executing bindings only resets the flags.
     */
    @Override
    public final void V() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks a full rebind. Z then reports pending work until V clears the flag.
     */
    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        e0();
    }

}
