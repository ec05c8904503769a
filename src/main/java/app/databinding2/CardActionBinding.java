/*
 * Fills CardButtonBinding's button, image and two text views from the card_action layout. Apart
 * from that it only does the bookkeeping a ViewDataBinding needs. invalidateAll sets the dirty
 * flag and executeBindings clears it without changing any view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CardActionBinding extends CardButtonBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362845, 1);
        sViewsWithIds.put(2131364166, 2);
        sViewsWithIds.put(2131364008, 3);
        sViewsWithIds.put(2131362250, 4);
    }

    /**
     * invalidateAll sets bit 0x2, and executeBindings clears the value without testing any bit.
     */
    public long mDirtyFlags;

    /**
     * Does not call invalidateAll, so hasPendingBindings returns false until something invalidates
     * the binding.
     */
    public CardActionBinding(DataBindingComponent bindingComponent, View root, ElmerioButtonView button,
            ShapeableImageView imageView, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(bindingComponent, root, button, imageView, titleView, subtitleView);
    }

    public CardActionBinding(View root) {
        // Five slots: slots 1 to 4 come from the id table, and slot 0 is used only to clear its
        // tag.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CardActionBinding(View root, Object[] bindings) {
        // The id table maps slots 1 to 4 to button, imageView, titleView and subtitleView, in that
        // order. Slot 0 is not stored in any field.
        super(null, root, (ElmerioButtonView) bindings[1], (ShapeableImageView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Clearing the flags is all the pass does. After it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted. false tells the caller the value was not used.
        return false;
    }
}
