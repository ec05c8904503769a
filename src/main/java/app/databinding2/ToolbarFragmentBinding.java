/*
 * Finds a toolbar screen's views in an inflated layout. Six of them go into ToolbarBinding's
 * fields, and three are only type-checked. The public View constructor gets a ten-slot array from
 * mapBindings, and the private constructor casts the slots. A binding pass changes no view, so the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ToolbarFragmentBinding extends ToolbarBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id table covers slots 1 to 9. mapBindings finds slot 0, the root layout, from its
        // tag.
        sViewsWithIds.put(2131362066, 1);
        sViewsWithIds.put(2131363820, 2);
        sViewsWithIds.put(2131363818, 3);
        sViewsWithIds.put(2131364164, 4);
        sViewsWithIds.put(2131362853, 5);
        sViewsWithIds.put(2131362213, 6);
        sViewsWithIds.put(2131362254, 7);
        sViewsWithIds.put(2131363033, 8);
        sViewsWithIds.put(2131363028, 9);
    }

    /**
     * The -1 start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ToolbarFragmentBinding(View root) {
        // Ten slots, 0 to 9. Every slot except 0 comes from the id table above.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private ToolbarFragmentBinding(View root, Object[] bindings) {
        // Slots 6 and 7 fill the two icon fields in that order, slot 5 the image, slot 3 the
        // toolbar, slot 2 the content layout and slot 4 the title.
        super(null, root
            , (ElmerioIcons) bindings[6]
            , (ElmerioIcons) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (Toolbar) bindings[3]
            , (LinearLayout) bindings[2]
            , (ElmerioTextView) bindings[4]
            );
        // casts kept for their type checks; these views are not stored
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        // A ClassCastException here means the view at that slot's id no longer has the expected
        // type.
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[9];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[8];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after slot 0's tag has been cleared.
        setRootTag(root);
        // Marks a pass as pending. That pass only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier value, which does no harm because no bit is
                // tested.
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
        synchronized(this) {
            // No view is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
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
