/*
 * Finds an avatar card's views in an inflated layout and rounds the image's corners on a binding
 * pass. The public View constructor gets a five-slot array from mapBindings, and the private
 * constructor casts those slots into the parent's fields. A single dirty bit controls the work:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it and applies the radius.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class AvatarCardDetailBinding extends AvatarCardBinding2 {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364208, 2);
        sViewsWithIds.put(2131364003, 3);
        sViewsWithIds.put(2131364063, 4);
    }

    /**
     * Bit 0x1 means the corner radius still has to be applied, and 0 means nothing is pending.
     */
    public long mDirtyFlags;

    /**
     * This constructor takes views that already exist and does not call invalidateAll, so
     * mDirtyFlags stays 0 and no radius is applied until invalidateAll runs.
     */
    public AvatarCardDetailBinding(View root, ConstraintLayout containerLayout, ShapeableImageView imageView,
            ElmerioTextView titleView, ElmerioTextView subtitleView, DataBindingComponent bindingComponent) {
        super(root, containerLayout, imageView, titleView, subtitleView, bindingComponent);
    }

    public AvatarCardDetailBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private AvatarCardDetailBinding(View root, Object[] bindings) {
        // Slot 0 becomes containerLayout and has its tag cleared. Slots 2, 3 and 4, from the id
        // table, fill the image and the two text views. A wrong index throws ClassCastException or
        // binds the wrong view.
        super(root, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4], null);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the dirty bit so the first pass applies the corner radius.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules the pass that ends in executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. An invalidateAll that
            // arrives after this point sets the bit again, so its change is handled on the next
            // pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs only if the copied flags had bit 0x1, for example 0x1 & 0x1 = 1. Flags of 0
                // leave the image unchanged.
                ViewBindingAdapters.setCornerRadius(this.imageView, 0f, 8f, 8f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so there is never a change to
        // report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
