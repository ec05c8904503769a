/*
 * Binds a row layout with an image, a separator and three text views, built either from prepared
 * views or by mapping a root view's hierarchy. It has no variables and no observable fields, so
 * its only state is a one-bit dirty flag. invalidateAll sets that bit and asks for a rebind.
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class AvatarItemBinding
        extends PriceRowBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array that mapBindings fills; the slots
        // used here run from 1 to 5.
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362890, 1);
        sparseIntArray.put(2131364174, 2);
        sparseIntArray.put(2131364173, 3);
        sparseIntArray.put(2131363871, 4);
        sparseIntArray.put(2131363635, 5);
    }


    public AvatarItemBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView imageView, View separatorView,
            com.elmerio.views.widgets.ElmerioTextView subtitleView,
            com.elmerio.views.widgets.ElmerioTextView titleView,
            com.elmerio.views.widgets.ElmerioTextView valueView) {
        super(bindingComponent, root, imageView, separatorView, subtitleView, titleView, valueView);
    }

    public AvatarItemBinding(View root) {
        // The size 6 leaves room for slots 0 to 5, so every slot in sViewsWithIds fits the array;
        // a slot above 5 would fall outside it.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the superclass expects, so a view of another type in a slot
     * fails here with ClassCastException. It then tags the root with this binding and marks the
     * binding dirty.
     */
    private AvatarItemBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1], (View) bindings[2], (com.elmerio.views.widgets.ElmerioTextView) bindings[3], (com.elmerio.views.widgets.ElmerioTextView) bindings[4], (com.elmerio.views.widgets.ElmerioTextView) bindings[5]);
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
     * Reports pending work from the time invalidateAll sets the bit until V clears it.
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

    /**
     * Starts at 0; only the constructor that maps a root view calls invalidateAll, which leaves it
     * at 0x1.
     */
    public long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
