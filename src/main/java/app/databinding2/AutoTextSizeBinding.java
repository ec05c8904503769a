/*
 * Binds a view tree of a linear layout and two auto-sizing text views, found by id through
 * idToIndex, to the fields of its superclass. Construction maps the views, clears the root's tag,
 * registers the binding on the root and calls invalidateAll, which sets one dirty bit and
 * schedules a rebind. executeBindings only clears that bit, because no variable or observable
 * field is bound: setVariable and onFieldChange both return false.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

public final class AutoTextSizeBinding extends AbstractSplitTextBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 holds the tagged
     * root, so the ids here fill slots 1 to 3.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(2131362476, 1);
        idToIndex.put(2131363940, 2);
        idToIndex.put(2131363942, 3);
    }

    /**
     * Pending-work bits; any nonzero value makes hasPendingBindings report true. It starts at 0
     * and becomes 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public AutoTextSizeBinding(DataBindingComponent component, View view, LinearLayout layout,
            ElmerioAutoTextSizeView firstText, ElmerioAutoTextSizeView secondText) {
        super(component, view, layout, firstText, secondText);
    }

    public AutoTextSizeBinding(View root) {
        // Four slots in all: the root at 0 and the three id-mapped views at 1, 2 and 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, idToIndex));
    }

    private AutoTextSizeBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[1], (ElmerioAutoTextSizeView) bindings[2], (ElmerioAutoTextSizeView) bindings[3]);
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
