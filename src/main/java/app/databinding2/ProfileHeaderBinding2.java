/*
 * Concrete binding that finds an image view and three text views in its layout and passes them to
 * the superclass. It binds no expressions: invalidateAll stores 1 and requests a rebind, and
 * executeBindings only resets it to 0.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProfileHeaderBinding2 extends ProfileHeaderBinding {

    /**
     * View ids mapped to slots 1 to 4. The root takes slot 0 through its binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362868, 1);
        VIEW_IDS.put(2131364061, 2);
        VIEW_IDS.put(2131364051, 3);
        VIEW_IDS.put(2131364050, 4);
    }

    public long mDirtyFlags;

    /**
     * Forwards views that were already found. No tag clearing and no invalidation happen here.
     */
    public ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root,
                                 ShapeableImageView favoriteView, ElmerioTextView emailTextView,
                                 ElmerioTextView billingEmailTextView, ElmerioTextView priceView) {
        super(bindingComponent, root, favoriteView, emailTextView, billingEmailTextView, priceView);
    }

    public ProfileHeaderBinding2(View root) {
        // Five slots: the root at 0 and the four mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private ProfileHeaderBinding2(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding once its own binding tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags and does nothing else, so a pass never changes the four views.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 1. Repeated calls before a pass collapse into one pending
            // pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so nothing ever changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
