/*
 * Binds a tabbed screen whose pager area includes a nested total layout, and hands localized words
 * down into it. mapBindings builds an eleven-slot array from ids, tags and the include table,
 * creating the nested binding at slot 4, which the constructor stores as pagerAdapter and links as
 * a contained binding. executeBindings paints the root background on a full invalidate and sets
 * the "edit" string when the words bits are set. It then copies the words into the nested binding,
 * marks it dirty and runs its pending work last. hasPendingBindings and invalidateAll reach into
 * the nested binding too.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.util.AppStyleConfig;

public final class TabbedPagerBinding extends AbstractTabBinding {

    /**
     * Include table sized for all eleven slots; only the entry for slot 3 is filled.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);

    public static final SparseIntArray idToIndex;

    static {
        // The view at slot 3 includes the "view_restaurant_total" layout, whose binding is placed
        // in slot 4; the last array holds that layout's resource id.
        includedLayouts.setIncludes(
                3
            ,new String[] {"view_restaurant_total"}
            ,new int[] {4}
            ,new int[] {2131558971});
        // Ids fill slots 5 to 10; slots 1 to 3 are found by tag and slot 4 holds the included
        // binding.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131363033, 5);
        idToIndex.put(2131363885, 6);
        idToIndex.put(2131362736, 7);
        idToIndex.put(2131363751, 8);
        idToIndex.put(2131364232, 9);
        idToIndex.put(2131362220, 10);
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public TabbedPagerBinding( final View _root ) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 11, includedLayouts, idToIndex));
    }

    private TabbedPagerBinding( final View _root , final Object[] bindings) {
        super(null, _root
            , (ConstraintLayout) bindings[1]
            , (ElmerioIcons) bindings[10]
            , (MotionLayout) bindings[3]
            , (TabLayout) bindings[8]
            , (ElmerioTextWithIconView) bindings[6]
            , (ElmerioTextWithIconView) bindings[2]
            , (ViewPager2) bindings[9]
            , (CardBinding2) bindings[4]
        );
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.motionLayout.setTag(null);
        this.secondTextView.setTag(null);
        // Links the nested binding to this one so that it rebinds through this binding; this is
        // skipped when slot 4 is null.
        if (this.pagerAdapter != null) {
            setContainedBinding(this.pagerAdapter);
        }
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidate during this pass schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        // The mask covers bits 0x2 and 0x4. For example, after invalidateAll the flags are 0x4,
        // and 0x4 & 0x6 = 0x4, so the words step runs along with the background.
        long wordsChanged = dirtyFlags & 0x6L;
        // Stays null when the words, the common words or the elements are null, and setText then
        // receives null.
        String organicElementsEdit = null;

        if (wordsChanged != 0) {
                LanguageWords.CommonWords common;
                if (languageWords != null) {
                    common = languageWords.getCommon();
                }
                else {
                    common = null;
                }

                LanguageWords.ElmerioHashMap elements;
                if (common != null) {
                    elements = common.getElements();
                }
                else {
                    elements = null;
                }

                if (elements != null) {
                    organicElementsEdit = elements.get("edit");
                }
        }
        // Bit 0x4 comes only from invalidateAll, so the base color is read once per full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.rootLayout, AppStyleConfig.INSTANCE.getBaseColor(), 0f, 0, 0f, 0f, 0f, 0f, 0f);
        }
        if (wordsChanged != 0) {
            ViewBindingAdapters.setText(this.secondTextView, organicElementsEdit);
            // hand the words on to the included total layout and schedule its rebind
            CartSummaryBinding2 total = (CartSummaryBinding2) this.pagerAdapter;
            // Writing the field directly sets no dirty bit, so the bit is set by hand below under
            // the nested binding's own lock.
            total.mWords = languageWords;
            synchronized (total) {
                total.mDirtyFlags |= 0x1L;
            }
            total.notifyChange();
            total.invalidateAll();
        }
        // Runs the nested binding's pending work in this same pass, after its words were replaced
        // above, so it shows the new strings without waiting for a separate frame.
        executeBindingsOn(this.pagerAdapter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so callers waiting on this
        // binding also wait for the included layout.
        if (pagerAdapter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x4 meets both the background check and the 0x6 words mask.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated first, so its flags are already set when this
        // binding's rebind calls executeBindingsOn on it.
        pagerAdapter.invalidateAll();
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
