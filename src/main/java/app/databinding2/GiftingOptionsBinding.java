/*
 * Wraps an options section whose content includes a gifting layout that is bound through
 * itemBinding. This binding has no expressions of its own: invalidateAll, hasPendingBindings and
 * executeBindings each forward to the included binding. The local dirty flag only records that a
 * rebind was requested.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class GiftingOptionsBinding extends OptionsSectionBinding  {

    /**
     * The view in slot 0 contains one include of the section_gifting layout, which goes into slot
     * 1. A size of ten covers indexes 0 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"section_gifting"},
            new int[] {1},
            new int[] {2131558821});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363190, 2);
        sViewsWithIds.put(2131362923, 3);
        sViewsWithIds.put(2131362836, 4);
        sViewsWithIds.put(2131363935, 5);
        sViewsWithIds.put(2131362814, 6);
        sViewsWithIds.put(2131364127, 7);
        sViewsWithIds.put(2131362394, 8);
        sViewsWithIds.put(2131363542, 9);
    }
    public long mDirtyFlags;

    /**
     * Takes the views and the included binding directly. It does not call invalidateAll, so
     * nothing is scheduled until a caller does.
     */
    public GiftingOptionsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, ConstraintLayout optionsLayout,
            ItemTextIconsBinding giftingSection, OptionsView optionsView, RecyclerView list, ElmerioTextView titleText,
            ElmerioTextView subtitleText) {
        super(bindingComponent, root, container, optionsLayout, giftingSection, optionsView, list, titleText, subtitleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately for
        // its views to refresh.
        this.itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is zero.
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared without being read, because no bit selects any local work.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        this.itemBinding.executePendingBindings();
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
