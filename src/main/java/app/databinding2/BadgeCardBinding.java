/*
 * Concrete binding for the badge card layout. The view constructor maps the views into four slots
 * with mapBindings and hands a card, image, container and caption to CardImageBinding. It writes
 * nothing to the views: invalidateAll sets a dirty bit and requests a rebind, and executeBindings
 * just clears it. hasPendingBindings is therefore true only between those two calls.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class BadgeCardBinding extends CardImageBinding {

    /**
     * Ids for slots 1 to 3 (image, container, caption); slot 0, the card, is found through the
     * root's tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362286, 1);
        sViewsWithIds.put(2131362823, 2);
        sViewsWithIds.put(2131363903, 3);
    }

    public long mDirtyFlags;

    public BadgeCardBinding(DataBindingComponent bindingComponent, View root, MaterialCardView card, AppCompatImageView image, ConstraintLayout container, ElmerioTextView caption) {
        super(bindingComponent, root, card, image, container, caption);
    }

    public BadgeCardBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private BadgeCardBinding(View root, Object[] bindings) {
        // Slot 0 serves both as the card view and as the root whose tag is cleared next.
        super(null, root, (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bindings to apply, the pass only clears the flags, under the same lock
            // invalidateAll uses.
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

    /**
     * Sets the dirty bit before requestRebind so the requested rebind sees it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
