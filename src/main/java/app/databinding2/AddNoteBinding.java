/*
 * Binds a note-entry field layout. The constructor finds the views by id and tag. Each pass fills
 * the label, the input hint and a second text from the inherited words object, and gives the label
 * and input shape backgrounds. invalidateAll writes a bit into dirtyFlags and requests a rebind.
 * executeBindings takes and clears those flags under this object's lock, then runs only the blocks
 * whose bits are set. setVariable and onFieldChange both return false, so only invalidateAll
 * starts a pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.AppStyleConfig;

public final class AddNoteBinding extends EditFieldBinding {
    /**
     * Maps a layout view id to its slot in the array mapBindings returns. The two entries fill
     * slots 4 and 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit set of pending work, guarded by this object's monitor. Bit 1 (value 2) reruns both texts
     * and backgrounds; bit 0 alone would rerun only the texts.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362828, 4);
        VIEW_IDS.put(2131363641, 5);
    }

    public AddNoteBinding(DataBindingComponent bindingComponent, View root,
            ElmerioTextView label, ElmerioEditText editText, ElmerioIcons icon, View linearLine,
            ElmerioTextView text) {
        super(bindingComponent, root, label, editText, icon, linearLine, text);
    }

    public AddNoteBinding(View root) {
        // Nine slots, so every index from 0 to 8 that the private constructor reads is valid.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private AddNoteBinding(View root, Object[] bindings) {
        // Slots 4 to 8 go to the base class in order. Slots 0, 6, 7 and 8 have no VIEW_IDS entry,
        // and their tags are reset to null just below.
        super(null, root, (ElmerioTextView) bindings[4], (ElmerioEditText) bindings[5], (ElmerioIcons) bindings[6], (View) bindings[7], (ElmerioTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        // The root is linked to this binding, and the first pass is queued only after every view
        // field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 2 & 0x3 and 2 & 0x2 are both non-zero, so 2
                // reaches every block executeBindings checks.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means an invalidateAll that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords.ElmerioHashMap wordsCommonElements = null;
        java.lang.String wordsCommonElementsSave = null;
        java.lang.String wordsPagesProductsAddNote = null;
        LanguageWords.CommonWords wordsCommon = null;
        LanguageWords words = this.words;
        LanguageWords.PagesWords wordsPages = null;
        LanguageWords.ElmerioHashMap wordsPagesProducts = null;

        // Strings are resolved only when bit 0 or 1 is set. Each level of words.pages and
        // words.common is read only if the level above is non-null, so a missing level leaves the
        // final string null, and that null is passed to the setters as is.
        if ((dirtyFlags & 0x3L) != 0) {



                if (words != null) {
                    // read words.pages
                    wordsPages = words.getPages();
                    // read words.common
                    wordsCommon = words.getCommon();
                }
                if (wordsCommon != null) {
                    // read words.common.elements
                    wordsCommonElements = wordsCommon.getElements();
                }
                if (wordsPages != null) {
                    // read words.pages.products
                    wordsPagesProducts = wordsPages.getProducts();
                }
            if (wordsCommonElements != null) {
                // read words.common.elements['save']
                wordsCommonElementsSave = wordsCommonElements.get("save");
            }
            if (wordsPagesProducts != null) {
                // read words.pages.products['add_note']
                wordsPagesProductsAddNote = wordsPagesProducts.get("add_note");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The add_note entry is used twice: as the input hint and as errorText's text. The
            // save entry goes to titleText.
            TextViewBindingAdapter.setText(this.titleText, wordsCommonElementsSave);
            this.input.setHint(wordsPagesProductsAddNote);
            TextViewBindingAdapter.setText(this.errorText, wordsPagesProductsAddNote);
        }
        // The backgrounds use no words, so only bit 1 redraws them. With the 2 written by
        // invalidateAll, 2 & 2 = 2, so the pass the constructor queues applies them.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.titleText, AppStyleConfig.INSTANCE.getBaseColor(), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            // Both input colors are looked up from resources through the input view at bind time.
            ViewBindingAdapters.setShapeBackground(this.input, getColorFromResource(this.input, 2131100976), 1.5f, getColorFromResource(this.input, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observable field does not schedule a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so setVariable cannot supply words to this binding.
        return false;
    }
}
