/*
 * Binds the comments section layout. It finds its views once by id and binding tag, then fills one
 * text view with the title from the comments block of the language words. State is a dirty-bit
 * mask guarded by the object's lock. invalidateAll sets bit 2 and asks for a rebind, and
 * executeBindings takes and clears the mask and applies only the parts whose bits are set. Within
 * this class only invalidateAll sets a bit, and no observable fields or variable ids are handled.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.RatingBreakdownView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CommentsBinding extends ProductReviewBindingBase {
    /**
     * Maps layout view ids to slots of the array that mapBindings builds. Slots 0 and 1 are
     * absent, so they are filled from the views' binding tags instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363820, 2);
        viewIdMap.put(2131363818, 3);
        viewIdMap.put(2131362828, 4);
        viewIdMap.put(2131362955, 5);
        viewIdMap.put(2131363910, 6);
        viewIdMap.put(2131363526, 7);
        viewIdMap.put(2131363693, 8);
        viewIdMap.put(2131363694, 9);
        viewIdMap.put(2131364226, 10);
        viewIdMap.put(2131363633, 11);
    }

    public long dirtyFlags;

    public CommentsBinding(View v) {
        // mapBindings walks the view tree once and returns a 12-element array. The indexes used
        // below are the slots from viewIdMap and from the tags.
        this(v, ViewDataBinding.mapBindings(null, v, 12, null, viewIdMap));
    }

    private CommentsBinding(View v, Object[] bindings) {
        super(null, v, (ElmerioIcons) bindings[4], (RatingBreakdownView) bindings[5], (RecyclerView) bindings[7], (SendCommentCell) bindings[11], (CardView) bindings[8], (ArrangeSortView) bindings[9], (ElmerioTextView) bindings[1], (View) bindings[10]);
        // This all-ones value is overwritten by invalidateAll at the end of the constructor, so
        // the first pass runs with the mask 2.
        this.dirtyFlags = 0xffffffffffffffffL;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and this text view were found through their binding tags, so those tags are
        // cleared. setRootTag then stores this binding on the root so it can be found from the
        // view.
        this.textView.setTag((Object) null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        com.elmerio.models.LanguageWords.ElmerioHashMap elmerioHashMap;
        LanguageWords languageWords;
        String title;
        synchronized (this) {
            // Reading and clearing the mask under the lock means a bit set by another thread after
            // this point is kept for the next pass rather than lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords.BlocksWords blocksWords = null;
        languageWords = this.words;
        // Mask 3 covers bits 1 and 2. After invalidateAll the mask is 2, and 2 & 3 = 2, so the
        // title is looked up. Each step of the chain (words, blocks, comments map) may be null,
        // and any null leaves title null.
        if ((flags & 3) != 0) {
            if (languageWords != null) {
                blocksWords = languageWords.getBlocks();
            }
            if (blocksWords != null) {
                elmerioHashMap = blocksWords.getComments();
            } else {
                elmerioHashMap = null;
            }
            if (elmerioHashMap != null) {
                title = elmerioHashMap.get("title");
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // The same test gates the write, so a pass with neither bit set leaves the text view as it
        // was. A null title is still passed through to setText.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set, checked under the same lock executeBindings uses
            // to clear them.
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the whole mask with 2, the bit that drives the
            // title lookup.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: this binding reacts to no field change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so setVariable never sets the words this binding
        // reads.
        return false;
    }
}
