/*
 * Locates an icon and a fragment container in a host layout through mapBindings and passes them to
 * FragmentHostBinding; it binds no data. The View constructor registers the binding on the root
 * and triggers invalidateAll. After that, dirtyFlags is only set, reported by hasPendingBindings
 * and cleared by executeBindings.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.elmerio.views.widgets.ElmerioIcons;

public final class FragmentHostBinding2 extends FragmentHostBinding {

    /**
     * The ids here fill slots 1 to 3 of the mapBindings array.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363820, 1);
        VIEW_IDS.put(2131362828, 2);
        VIEW_IDS.put(2131363123, 3);
    }

    public FragmentHostBinding2(
            DataBindingComponent component,
            View root,
            ElmerioIcons iconView,
            FragmentContainerView fragmentContainer) {
        super(component, root, iconView, fragmentContainer);
    }

    public FragmentHostBinding2(View root) {
        // 4 slots: index 0 plus mapped slots 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private FragmentHostBinding2(View root, Object[] bindings) {
        // Slot 1 becomes the icon and slot 2 the fragment container.
        super(null, root, (ElmerioIcons) bindings[1], (FragmentContainerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1L and calling requestRebind together keep hasPendingBindings true until the
            // scheduled pass runs.
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag ends the pass.
            dirtyFlags = 0L;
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
