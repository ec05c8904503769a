/*
 * Binds a layout holding an action button and a title text to a LanguageWords object. The
 * constructor maps the view tree into an indexed array, hands the typed views to the superclass
 * and schedules a first pass. Each later pass of executeBindings copies the "delete" and "undo"
 * entries of words.common.elements into the button and the title. A full invalidation also paints
 * both views with colored shape backgrounds. The synchronized mDirtyFlags field is what
 * invalidateAll, hasPendingBindings and executeBindings share: the first sets it, the second tests
 * it and the third consumes it.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.ViewBindingAdapters;

public final class ButtonTextBinding2 extends ButtonTextsBinding  {

    /**
     * Places views that are found by ID rather than by binding tag into fixed slots of the
     * bindings array, so the slot count given to mapBindings must exceed the highest index here,
     * which is 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.textView30, 4);
        sViewsWithIds.put(R.id.imageView6, 5);
    }

    public ButtonTextBinding2(View root) {
        // mapBindings walks root and returns a 6-slot array; a slot stays null when no view fills
        // it.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ButtonTextBinding2(View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; a layout whose view
        // in one of these slots has another class fails here with a ClassCastException.
        super(root, (ElmerioButtonView) bindings[2], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[5],
                (ElmerioTextView) bindings[4], null);
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free once binding is done.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Links root to this binding; invalidateAll must come after it so the first pass writes
        // the texts and backgrounds.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and passes both masks in executeBindings, so
                // overwriting any earlier bits here still selects every update.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views change on a later pass, not during this call.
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
            // Reading and clearing inside one lock means a bit set by another thread after this
            // point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wordsCommonElementsDelete = null;
        LanguageWords words = mWords;
        String wordsCommonElementsUndo = null;
        LanguageWords.CommonWords wordsCommon = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;

        // The mask 0x3 covers bit 0x1, which no method in this class sets, and the full-refresh
        // bit 0x2. Each link of words.common.elements is null-checked, so a missing link leaves
        // both strings null.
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
                    // read words.common.elements.get("delete")
                    wordsCommonElementsDelete = wordsCommonElements.get("delete");
                    // read words.common.elements.get("undo")
                    wordsCommonElementsUndo = wordsCommonElements.get("undo");
                }
        }
        // This runs even when the lookups produced null, so a null words clears both texts.
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so both texts are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setText(this.actionButton, wordsCommonElementsDelete);
            TextViewBindingAdapter.setText(this.titleView, wordsCommonElementsUndo);
        }
        // Only the full-refresh bit repaints the backgrounds. Flags of 0x1 give 0x1 & 0x2 = 0, so
        // the texts change and the colors stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            ElmerioButtonView elmerioButtonView = this.actionButton;
            ViewBindingAdapters.setShapeBackground(elmerioButtonView, getColorFromResource(elmerioButtonView, R.color.red3), (float) 0, 0, (float) 8, (float) 0, (float) 0, (float) 0, (float) 0);
            ElmerioTextView elmerioTextView = this.titleView;
            ViewBindingAdapters.setShapeBackground(elmerioTextView, getColorFromResource(elmerioTextView, R.color.blue3), (float) 0, 0, (float) 8, (float) 0, (float) 0, (float) 0, (float) 0);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field-change notification never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable, words included, can be set through this
        // generic entry point.
        return false;
    }
}
