/*
 * Binds a logged-in layout's button, title and subtitle to texts taken from the language words in
 * mLanguageWords. The root is mapped into seven slots, and slots 4 to 6 are passed to
 * LocalizedButtonBinding. invalidateAll marks the binding dirty, and executeBindings reads the
 * words and sets three texts in one pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class LoggedInBinding extends LocalizedButtonBinding {

    /**
     * Only the button in slot 4 is found by id; the root and slots 5 and 6 are found by binding
     * tag.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362888, 4);
    }

    /**
     * Holds 2 after invalidateAll and 0 after a pass; the text step runs for any value with bit 1
     * or bit 2 set.
     */
    public long dirtyFlags;

    public LoggedInBinding(DataBindingComponent bindingComponent, View root, ElmerioButtonView button, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(bindingComponent, root, button, titleView, subtitleView);
    }

    public LoggedInBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewIds));
    }

    private LoggedInBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under one lock, so a flag raised during the pass is kept for the
            // next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords languageWords = this.mLanguageWords;
        String continueText = null;
        String loggedInTitle = null;
        String loggedInDesc = null;

        // With invalidateAll's 2, 2 & 3 = 2 and the lookup runs; a missing mobile app block, pages
        // block or map at any level leaves the matching text null.
        if ((dirty & 3L) != 0) {
            LanguageWords.MobileApp mobileApp = languageWords != null ? languageWords.getMobileApp() : null;
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
            LanguageWords.ElmerioHashMap gift = pages != null ? pages.getGift() : null;
            loggedInTitle = strings != null ? strings.get("logged_in_title") : null;
            loggedInDesc = strings != null ? strings.get("logged_in_desc") : null;
            continueText = gift != null ? gift.get("continue") : null;
        }

        if ((dirty & 3L) != 0) {
            ViewBindingAdapters.setText(this.button, continueText);
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one, so repeated passes do not reset unchanged views.
            TextViewBindingAdapter.setText(this.titleView, loggedInDesc);
            TextViewBindingAdapter.setText(this.subtitleView, loggedInTitle);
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
