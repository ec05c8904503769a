/*
 * Finds a section list item's views in an inflated layout. It also keeps the container layout,
 * which its base class has no field for. On a binding pass it gives that container a shaped,
 * bordered background. One dirty bit, guarded by the binding's lock, decides whether the
 * background is drawn.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class SectionListItemBinding extends SectionListBinding2 {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362866, 1);
        sViewsWithIds.put(2131364048, 2);
        sViewsWithIds.put(2131363912, 3);
        sViewsWithIds.put(2131363583, 4);
    }

    /**
     * The -1 start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept here because SectionListBinding2 has no field for the container.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public SectionListItemBinding(View root) {
        // Five slots: slots 1 to 4 come from the id table, and mapBindings finds slot 0, the
        // container, from its tag.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SectionListItemBinding(View root, Object[] bindings) {
        // The argument order differs from the slot order: the list is slot 4, the title slot 3 and
        // the icon-with-text view slot 2.
        super(null, root, (ElmerioIcons) bindings[1], (RecyclerView) bindings[4], (ElmerioTextView) bindings[3],
                (ElmerioTextWithIconView) bindings[2]);
        // The final field can only be set after super returns, so it is assigned here, before
        // invalidateAll reads it during the pass.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first pass draws the container background.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a later invalidateAll
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        // For example, flags of 0x1 give 0x1 & 0x1 = 1 and the background is drawn. Flags of 0
        // skip it.
        if ((dirtyFlags & 0x1L) != 0) {
                ConstraintLayout containerLayout = this.containerLayout;
                // The colour resource is resolved against the container's own context. The other
                // values are passed to setShapeBackground unchanged.
                ViewBindingAdapters.setShapeBackground(containerLayout, 0, 1.0f, ViewDataBinding.getColorFromResource(containerLayout, 2131099825), 16f, 0f, 0f, 0f, 0f);
        }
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
