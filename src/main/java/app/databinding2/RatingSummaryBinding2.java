/*
 * Binds a rating summary layout with an overall SimpleRatingBar, five RoundCornerProgressBars, two
 * dividers, a ConstraintLayout and thirteen text views, all handed to RatingSummaryBinding. The
 * view constructor maps them into 24 slots with mapBindings and passes slots 1 to 22 to the
 * superclass in its own order. No value is bound to any view. invalidateAll sets bit 0x1 and
 * requests a rebind, executeBindings clears the flags, and hasPendingBindings reports whether a
 * bit is still set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.views.widgets.ElmerioTextView;

public final class RatingSummaryBinding2 extends RatingSummaryBinding {

    /**
     * Ids for slots 1 to 23; slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363971, 1);
        sViewsWithIds.put(2131363830, 2);
        sViewsWithIds.put(2131362930, 3);
        sViewsWithIds.put(2131364171, 4);
        sViewsWithIds.put(2131363722, 5);
        sViewsWithIds.put(2131364077, 6);
        sViewsWithIds.put(2131362929, 7);
        sViewsWithIds.put(2131363858, 8);
        sViewsWithIds.put(2131363336, 9);
        sViewsWithIds.put(2131363859, 10);
        sViewsWithIds.put(2131363856, 11);
        sViewsWithIds.put(2131363335, 12);
        sViewsWithIds.put(2131363857, 13);
        sViewsWithIds.put(2131363854, 14);
        sViewsWithIds.put(2131363334, 15);
        sViewsWithIds.put(2131363855, 16);
        sViewsWithIds.put(2131363852, 17);
        sViewsWithIds.put(2131363333, 18);
        sViewsWithIds.put(2131363853, 19);
        sViewsWithIds.put(2131363850, 20);
        sViewsWithIds.put(2131363332, 21);
        sViewsWithIds.put(2131363851, 22);
        sViewsWithIds.put(2131362161, 23);
    }

    /**
     * Dirty bits guarded by this object's monitor; invalidateAll sets 1 and executeBindings resets
     * them to 0.
     */
    public long mDirtyFlags;

    /**
     * The parameters are not in the superclass's order. Progress bars arrive as five, four, one,
     * three, two and are passed on as five, four, three, two, one, and the text views are
     * regrouped the same way.
     */
    public RatingSummaryBinding2(DataBindingComponent bindingComponent, View root, View vDivider,
                                 ConstraintLayout clRate, RoundCornerProgressBar pbFive,
                                 RoundCornerProgressBar pbFour, RoundCornerProgressBar pbOne,
                                 RoundCornerProgressBar pbThree, RoundCornerProgressBar pbTwo,
                                 SimpleRatingBar pbRate, View vDivider2, ElmerioTextView tvExcellent,
                                 ElmerioTextView tvRate, ElmerioTextView tvRateCount,
                                 ElmerioTextView tvRateFiveCount, ElmerioTextView tvRateFourCount,
                                 ElmerioTextView tvRateOneCount, ElmerioTextView tvRateThreeCount, ElmerioTextView tvRateTwoCount,
                                 ElmerioTextView tvRateFive, ElmerioTextView tvRateFour, ElmerioTextView tvRateOne,
                                 ElmerioTextView tvRateThree, ElmerioTextView tvRateTwo) {
        super(bindingComponent, root, vDivider, clRate, pbFive, pbFour, pbThree, pbTwo,
                pbOne, pbRate, vDivider2, tvRateFive, tvRateFour, tvRateThree, tvRateTwo, tvRateOne,
                tvRateOneCount, tvRateTwoCount, tvRateThreeCount, tvRateFourCount, tvRateFiveCount,
                tvExcellent, tvRateCount, tvRate);
    }

    public RatingSummaryBinding2(View root) {
        // 24 slots cover indices 0 to 23 of the id table.
        this(root, ViewDataBinding.mapBindings(null, root, 24, null, sViewsWithIds));
    }

    private RatingSummaryBinding2(View root, Object[] bindings) {
        // Slots go straight to the superclass in its parameter order: 1 is the divider, 2 the
        // layout, 3 to 7 the progress bars, 8 the rating bar, 9 the second divider and 10 to 22
        // the text views.
        super(null, root, (View) bindings[1], (ConstraintLayout) bindings[2], (RoundCornerProgressBar) bindings[3], (RoundCornerProgressBar) bindings[4], (RoundCornerProgressBar) bindings[5], (RoundCornerProgressBar) bindings[6], (RoundCornerProgressBar) bindings[7], (SimpleRatingBar) bindings[8], (View) bindings[9], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[17], (ElmerioTextView) bindings[18], (ElmerioTextView) bindings[19], (ElmerioTextView) bindings[20], (ElmerioTextView) bindings[21], (ElmerioTextView) bindings[22]);
        ((View) bindings[0]).setTag(null);
        // Attaches the root before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears under the same lock that invalidateAll and Z use, so a concurrent invalidate is not
        // half-seen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports true while any dirty bit is set, i.e. after invalidateAll and before the next V.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty and asks for a rebind; the flag is set before requestRebind so the rebind sees
     * it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
