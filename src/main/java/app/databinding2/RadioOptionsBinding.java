/*
 * Binds an options layout of a radio group, an icon, a divider, a title and an action button, and
 * sets the button text from a LanguageWords object. The constructor maps the tree into seven
 * slots, passes slots 2 to 6 to the superclass and schedules a full pass. Each pass snapshots and
 * clears mDirtyFlags under the lock. When bit 0x1 or 0x2 is set, it walks words.common.elements
 * and writes the "save" entry to the action button.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.ViewBindingAdapters;

public final class RadioOptionsBinding extends RadioButtonsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are found by ID into slots 2 to 5; slot 6, the title, is tagged and has
        // its tag cleared below.
        sViewsWithIds.put(R.id.textView30, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.longDivider, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    /**
     * Takes the views directly, with no tree walk, tag clearing or scheduled pass.
     */
    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root, ElmerioButtonView actionButton,
            ElmerioIcons img, RadioGroup optionsList, View longDivider,
            ElmerioTextView title) {
        super(bindingComponent, root, actionButton, img, optionsList, longDivider, title);
    }

    public RadioOptionsBinding(View root) {
        // 7 slots cover indexes 0 to 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private RadioOptionsBinding(View root, Object[] bindings) {
        // The casts must follow the superclass parameter order; a view of another class in a slot
        // throws a ClassCastException.
        super(null, root, (ElmerioButtonView) bindings[2], (ElmerioIcons) bindings[3], (RadioGroup) bindings[4], (View) bindings[5], (ElmerioTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so this forces the button text to be
                // rewritten.
                mDirtyFlags = 0x2L;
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
            // Clearing inside the lock keeps a bit set by another thread during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        String wordsCommonElementsSave = null;
        LanguageWords words = mWords;
        LanguageWords.CommonWords wordsCommon = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;

        // Bit 0x1 is not set by any method in this class; either bit triggers the lookup. A null
        // at any link of words.common.elements leaves the string null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (words != null) {
                    // read words.common
                    wordsCommon = words.getCommon();
                }

                if (wordsCommon != null) {
                    // read words.common.elements
                    wordsCommonElements = wordsCommon.getElements();
                }

                if (wordsCommonElements != null) {
                    // read words.common.elements.get("save")
                    wordsCommonElementsSave = wordsCommonElements.get("save");
                }
        }
        // Writes even a null string, so with words unset the button text is cleared. Example:
        // flags 0x2 give 0x2 & 0x3 = 2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setText(this.actionButton, wordsCommonElementsSave);
        }
    }

    /**
     * Starts at 0; the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so words cannot be set through this generic entry point.
        return false;
    }
}
