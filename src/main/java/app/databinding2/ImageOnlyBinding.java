/*
 * Concrete single-image binding: three ids are mapped into slots 1 to 3, and slot 1 becomes the
 * superclass's image view. The constructor clears the root tag, registers on the root and
 * invalidates once. Since nothing is bound to data, executeBindings only resets the dirty bit and
 * setVariable rejects every id.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageOnlyBinding extends ImageItemBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(2131362824, 1);
        idToIndex.put(2131362825, 2);
        idToIndex.put(2131363890, 3);
    }

    /**
     * Starts at 0 and is set to 1 by the invalidateAll in the constructor; executeBindings clears
     * it again.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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

    public ImageOnlyBinding(DataBindingComponent component, View view, ImageView imageView) {
        super(component, view, imageView);
    }

    public ImageOnlyBinding(View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, idToIndex));
    }

    private ImageOnlyBinding(View root, Object[] bindings) {
        // Only slot 1 reaches the superclass, as the image view.
        super(null, root, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
