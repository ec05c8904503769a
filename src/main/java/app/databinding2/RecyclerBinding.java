/*
 * Binds the recycler layout, a RecyclerView with a title text. inflate creates the view tree and
 * passes its root to the constructor. The constructor maps views into slots, tags the root with
 * this binding and calls invalidateAll. With no variables or observable fields, the dirty flag is
 * a single bit 0x1: invalidateAll sets it, and executeBindings clears it without touching any
 * view.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public final class RecyclerBinding
        extends RecyclerTextBinding {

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
        sparseIntArray.put(2131364099, 1);
        sparseIntArray.put(2131362111, 2);
        sparseIntArray.put(2131363581, 3);
    }



    public RecyclerBinding(DataBindingComponent bindingComponent, View root,
            androidx.recyclerview.widget.RecyclerView itemsList,
            com.elmerio.views.widgets.ElmerioTextView titleText) {
        super(bindingComponent, root, itemsList, titleText);

    }

    public RecyclerBinding(View root) {
        // The size 4 covers slots 0 to 3, and 3 is the highest slot in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RecyclerBinding(View root, Object[] bindings) {
        // Slot 1 becomes the RecyclerView and slot 2 the title text, so a view of another type in
        // either slot fails here with ClassCastException.
        super(null, root, (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.elmerio.views.widgets.ElmerioTextView) bindings[2]);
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

    /** Inflates the recycler layout and binds its views. */
    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for parent. It
        // is then added by hand only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecyclerBinding(root);
    }
}
