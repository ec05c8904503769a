/*
 * Binds an icon row whose only dynamic work is a fixed outlined shape background on the layout.
 * The root-view constructor maps the tree through the id table into six slots, clears the root tag
 * and calls invalidateAll. The pass that follows draws the background once, and no variable can
 * make it dirty again.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextsBinding extends IconLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's lock; bit 1 is the only bit used.
     */
    public long dirtyFlags;

    public IconTextsBinding(final DataBindingComponent bindingComponent, final View root, final ElmerioIcons iconView, final ConstraintLayout layout, final View view, final ElmerioTextView titleView, final ElmerioTextView subtitleView) {
        super(bindingComponent, root, iconView, layout, view, titleView, subtitleView);
    }

    public IconTextsBinding(View root) {
        // Slot 0 is the root; the id table fills slots 1 to 5, matching the casts below.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private IconTextsBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Last step, so the scheduled pass finds the layout already stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copied and cleared under the lock, so an invalidateAll during the styling below is
            // not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // Runs only when bit 1 is set, which only invalidateAll does; the color is read from
            // the resource through the layout each time.
            ViewBindingAdapters.setShapeBackground(this.layout, 0, 1.5f, ViewDataBinding.getColorFromResource(this.layout, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362826, 1);
        // With the put above, five ids fill slots 1 to 5; keep them in step with the constructor
        // casts.
        IconTextsBinding.sViewsWithIds.put(2131363927, 2);
        IconTextsBinding.sViewsWithIds.put(2131363635, 3);
        IconTextsBinding.sViewsWithIds.put(2131362889, 4);
        IconTextsBinding.sViewsWithIds.put(2131364165, 5);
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
