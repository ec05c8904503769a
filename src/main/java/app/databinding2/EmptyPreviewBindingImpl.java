/*
 * Concrete binding for a screen with a camera PreviewView, two icons, a swipe-to-refresh layout
 * and two text views. The constructor maps ten slots, passes six to EmptyPreviewBinding, keeps
 * slot 1 as its own dividerView, clears binding tags and marks the binding dirty. executeBindings
 * then styles the divider and the superclass's textView through setShapeBackground, each with its
 * own resource color. No variables or observed fields are accepted.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EmptyPreviewBindingImpl extends EmptyPreviewBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final View dividerView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are found by view ID. Slots 0 to 2 are absent here and come from the
        // layout's binding tags.
        sViewsWithIds.put(2131362380, 3);
        sViewsWithIds.put(2131362210, 4);
        sViewsWithIds.put(2131362235, 5);
        sViewsWithIds.put(2131364164, 6);
        sViewsWithIds.put(2131363747, 7);
        sViewsWithIds.put(2131363033, 8);
        sViewsWithIds.put(2131363597, 9);
    }

    public EmptyPreviewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private EmptyPreviewBindingImpl(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[4], (ElmerioIcons) bindings[5], (PreviewView) bindings[9],
                (ElmerioSwipeToRefreshLayout) bindings[7], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[6]);

        // invalidateAll a few lines below overwrites this -1, leaving only bit 0x1 set.
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Slot 1 is stored as dividerView before its tag is cleared, so the field is already set
        // when executeBindings first reads it.
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);

        this.textView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.dividerView, ViewDataBinding.getColorFromResource(this.dividerView, 2131100960), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);

            ViewBindingAdapters.setShapeBackground(this.textView, ViewDataBinding.getColorFromResource(this.textView, 2131100947), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading inside the lock keeps this check consistent with executeBindings clearing
            // the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
}
