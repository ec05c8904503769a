/*
 * Binds an image view and an auto-sizing text view with no expressions. invalidateAll sets bit 0x1
 * and asks for a rebind. executeBindings only resets the flags to zero, so the one pass just marks
 * the binding clean.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

public final class ImageItemBindingImpl extends ImageAutoTextBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 and 2 come from this table and slot 0 is the root, three in all.
        sViewsWithIds.put(2131362475, 1);
        sViewsWithIds.put(2131363942, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Does not tag the root or schedule a pass, so the flags stay zero until invalidateAll runs.
     */
    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView imageView, ElmerioAutoTextSizeView textView) {
        super(bindingComponent, root, imageView, textView);
    }

    public ImageItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ImageItemBindingImpl(View root, Object[] bindings) {
        // Slot 1 must hold the image and slot 2 the text, or these casts throw a
        // ClassCastException.
        super(null, root, (ShapeableImageView) bindings[1], (ElmerioAutoTextSizeView) bindings[2]);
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
