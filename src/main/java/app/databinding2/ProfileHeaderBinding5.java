/*
 * Binds a profile header layout whose views are mapped into 23 slots. Four of them, two
 * ElmerioIcons and two ConstraintLayouts, go to ItemIconsBinding, and an included layout in slot 4
 * is bound separately. Construction first runs mapViews, which maps by tag and by the id table,
 * casts each slot to its expected type and binds the include. The private constructor then clears
 * tags, attaches the root and calls invalidateAll. That sets bit 0x2, and executeBindings applies
 * fixed shape backgrounds to the left icon, content layout and right icon when it sees that bit.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.like.LikeButton;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import handlers.IncludedLayoutBinding;

public final class ProfileHeaderBinding5 extends ItemIconsBinding {

    /**
     * Ids for slots 4 to 22. Slots 0 to 3, the views the superclass keeps, are not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364219, 4);
        sViewsWithIds.put(2131364208, 5);
        sViewsWithIds.put(2131363539, 6);
        sViewsWithIds.put(2131363237, 7);
        sViewsWithIds.put(2131363894, 8);
        sViewsWithIds.put(2131364140, 9);
        sViewsWithIds.put(2131363374, 10);
        sViewsWithIds.put(2131364076, 11);
        sViewsWithIds.put(2131364003, 12);
        sViewsWithIds.put(2131364149, 13);
        sViewsWithIds.put(2131363923, 14);
        sViewsWithIds.put(2131363924, 15);
        sViewsWithIds.put(2131363944, 16);
        sViewsWithIds.put(2131362639, 17);
        sViewsWithIds.put(2131364145, 18);
        sViewsWithIds.put(2131364051, 19);
        sViewsWithIds.put(2131364050, 20);
        sViewsWithIds.put(2131363289, 21);
        sViewsWithIds.put(2131362225, 22);
    }

    /**
     * Field initializers run after super() returns, so this field is 0 during the superclass
     * constructor. The -1 is then replaced by 2 when the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ProfileHeaderBinding5(View root) {
        // mapViews is an argument to this(...), so it runs before any constructor body of this
        // class.
        this(root, mapViews(root));
    }

    private ProfileHeaderBinding5(View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 is the left icon, slot 1 the content
        // layout, slot 0 the inner layout and slot 3 the right icon.
        super(null, root, (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ElmerioIcons) bindings[3]);
        // Tags are cleared after mapBindings has mapped the views by tag, so the views keep no mapping tag.
        leftIcon.setTag(null);
        contentLayout.setTag(null);
        innerLayout.setTag(null);
        rightIcon.setTag(null);
        // Attaches to the root before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    // Maps the layout's views, checks their types and binds the included layout
    private static Object[] mapViews(View root) {
        // 23 slots, indices 0 to 22.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 23, null, sViewsWithIds);
        // Each cast below throws ClassCastException if the layout puts a different view type in
        // that slot, so a mismatch fails before the binding is built.
        ElmerioIcons leftIcon = (ElmerioIcons) bindings[2];
        LikeButton likeButton = (LikeButton) bindings[22];
        FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[17];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[0];
        PagerIndicator pagerIndicator = (PagerIndicator) bindings[7];
        Barrier barrier = (Barrier) bindings[21];
        ElmerioIcons elmerioIcons = (ElmerioIcons) bindings[10];
        RecyclerView recyclerView = (RecyclerView) bindings[6];
        ElmerioTextWithIconView textWithIconView = (ElmerioTextWithIconView) bindings[8];
        ElmerioTextView elmerioTextView = (ElmerioTextView) bindings[14];
        ElmerioTextView elmerioTextView2 = (ElmerioTextView) bindings[15];
        ElmerioTextView elmerioTextView3 = (ElmerioTextView) bindings[16];
        ElmerioTextView elmerioTextView4 = (ElmerioTextView) bindings[12];
        ElmerioIcons rightIcon = (ElmerioIcons) bindings[3];
        ElmerioTextView elmerioTextView5 = (ElmerioTextView) bindings[20];
        ElmerioTextView elmerioTextView6 = (ElmerioTextView) bindings[19];
        ElmerioTextView elmerioTextView7 = (ElmerioTextView) bindings[11];
        ElmerioTextView elmerioTextView8 = (ElmerioTextView) bindings[9];
        ElmerioTextView elmerioTextView9 = (ElmerioTextView) bindings[18];
        ElmerioTextView elmerioTextView10 = (ElmerioTextView) bindings[13];
        Guideline guideline = (Guideline) bindings[5];
        // Slot 4 is bound through IncludedLayoutBinding only when present; null skips it.
        Object includedView = bindings[4];
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        // The same array, unchanged, feeds the private constructor.
        return bindings;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under one lock, so an invalidate during the styling is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 2, and 2 & 0x2 = 2, so the three backgrounds
        // are set once and the flags go back to 0.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setShapeBackground(leftIcon, 0, 0.0f, 0, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            // Only the content layout's color comes from a resource, read through its own context;
            // both icons pass 0.
            ViewBindingAdapters.setShapeBackground(contentLayout, ViewDataBinding.getColorFromResource(contentLayout, 2131100976), 0.0f, 0, 0.0f, 0.0f, 0.0f, 4.0f, 4.0f);
            ViewBindingAdapters.setShapeBackground(rightIcon, 0, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
