/*
 * Binds a search layout with end and front icons, an edit text, a frame, a progress bar and a
 * container, with no expressions to run. The View-only constructor maps 7 slots, passes slots 1 to
 * 6 to the base class in that order, clears slot 0's tag and calls invalidateAll, which marks bit
 * 0x1 and schedules a pass. executeBindings only clears the flags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;

public final class SearchFormBinding extends BaseCheckoutBinding2  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each id takes one of slots 1 to 6, and the private constructor reads them in that same
        // order as end icon, front icon, edit text, frame, progress bar and container.
        VIEW_IDS.put(2131363610, 1);
        VIEW_IDS.put(2131362551, 2);
        VIEW_IDS.put(2131362206, 3);
        VIEW_IDS.put(2131363337, 4);
        VIEW_IDS.put(2131362612, 5);
        VIEW_IDS.put(2131362242, 6);
    }

    /**
     * Starts at 0; in this class only invalidateAll sets it, to 0x1, and only executeBindings
     * clears it.
     */
    public long dirtyFlags;

    public SearchFormBinding(DataBindingComponent bindingComponent, View root,
            ElmerioIcons endIcon, ElmerioIcons frontIcon, ElmerioEditText infoLayout, FrameLayout loadProgress, ProgressBar loadView, ConstraintLayout searchLayout) {
        super(bindingComponent, root, endIcon, frontIcon, infoLayout, loadProgress, loadView, searchLayout);
    }

    public SearchFormBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEW_IDS));
    }

    private SearchFormBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[1], (ElmerioIcons) bindings[2], (ElmerioEditText) bindings[3], (FrameLayout) bindings[4], (ProgressBar) bindings[5], (ConstraintLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, ending the pending state set by invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
