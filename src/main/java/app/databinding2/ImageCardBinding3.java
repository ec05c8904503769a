/*
 * Binds a layout with an image and a container that has no bound expressions. The constructor maps
 * the view tree into three slots, passes slots 1 and 2 to the superclass and schedules a pass.
 * That pass only resets the dirty flag, so invalidateAll and executeBindings serve just to keep
 * hasPendingBindings accurate.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.R;

public final class ImageCardBinding3 extends ShapeImageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageView9 is found by ID into slot 1; slots 0 and 2 are the views whose tags are
        // cleared in the private constructor.
        sViewsWithIds.put(R.id.imageView9, 1);
    }

    /**
     * Takes the views directly, with no tree walk, tag clearing or scheduled pass.
     */
    public ImageCardBinding3(DataBindingComponent bindingComponent, View root, ShapeableImageView imageView7,
            ConstraintLayout container) {
        super(bindingComponent, root, imageView7, container);
    }

    public ImageCardBinding3(View root) {
        // 3 slots cover indexes 0 to 2, the highest the private constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ImageCardBinding3(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only clears the flag; that alone turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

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
