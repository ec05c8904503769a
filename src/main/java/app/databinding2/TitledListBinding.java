/*
 * Maps the titled list views from a root and gives the title view a fixed background style.
 * Building from a root maps the views, clears the tags of the two views found by tag, stores the
 * binding on the root and calls invalidateAll, which sets bit 1 and requests a rebind.
 * executeBindings takes and clears the mask under the lock and applies the style only if bit 1 was
 * set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class TitledListBinding extends TitledListBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only slot 2, the item list, is found by id. Slots 0 and 3, the root and the title, come
        // from binding tags.
        viewIdMap.put(2131363541, 2);
    }

    public long dirtyFlags;

    public TitledListBinding(DataBindingComponent bindingComponent, View v, ConstraintLayout rootLayout, RecyclerView itemList, ElmerioTextView titleView) {
        // Takes the views as given, with no root tag or invalidation, so dirtyFlags stays 0.
        super(bindingComponent, v, rootLayout, itemList, titleView);
    }

    public TitledListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private TitledListBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            // The title's color is resolved from a color resource through its own context. The
            // other arguments are constants, so repeated passes look the same.
            ViewBindingAdapters.setShapeBackground(this.titleView, getColorFromResource(this.titleView, 2131099697), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings tests.
            dirtyFlags = 1;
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
