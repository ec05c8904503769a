/*
 * Fills a four-text exit dialog from the language words: the common "cancel" word, the header
 * "logout" word, and the mobile-app "about_leaving_app" and "exit_alert" strings. The first two
 * texts also get filled rounded backgrounds. Construction maps the views into a 9-slot array, tags
 * the root and calls invalidateAll(), which sets dirty bit 2 and requests a rebind.
 * executeBindings() takes and clears the flags under the lock, resolves the three word sections
 * with null checks, and writes all four texts (mask 0x3) before the backgrounds (mask 0x2).
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ExitDialogBinding extends FourTextBinding3 {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Only the first text is found by id, into slot 5; slots 6 to 8 hold the views whose tags
        // the private constructor clears.
        sViewIds.put(2131362854, 5);
    }

    public long dirtyFlags;

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root, ElmerioTextView firstText, ElmerioTextView secondText, ElmerioTextView thirdText, ElmerioTextView fourthText) {
        super(bindingComponent, root, firstText, secondText, thirdText, fourthText);
    }

    public ExitDialogBinding(View root) {
        // 9 slots cover indices 0 to 8, the highest one read below.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewIds));
    }

    private ExitDialogBinding(View root, Object[] bindings) {
        // Slots 5 to 8 become the first to fourth texts in that order, and the text assignments in
        // executeBindings() rely on this order.
        super(null, root, (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        String mBlocksHeaderLogout = null;
        String commonWords$ElementsgetCancel = null;
        String mDataStringsGetExitAlert = null;
        String mDataStringsGetAboutLeavingApp = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords data = this.languageWords;
        // read languageWords.MobileApp
        LanguageWords.MobileApp mData = null;
        // read languageWords.CommonWords
        LanguageWords.CommonWords data2 = null;
        // read languageWords.BlocksWords
        LanguageWords.BlocksWords mBlocks = null;
        // read languageWords.MobileApp.Strings
        LanguageWords.ElmerioHashMap mDataStrings = null;
        // read languageWords.BlocksWords.Header
        LanguageWords.ElmerioHashMap mBlocksHeader = null;
        // read languageWords.CommonWords.Elements
        LanguageWords.ElmerioHashMap data2Elements = null;
        // 2 & 0x3 = 2, so the full rebind requested by invalidateAll() writes the texts.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each of the three sections is read once here and null-checked before its map is
            // used.
            if (data != null) {
                // read languageWords.MobileApp
                mData = data.getMobileApp();
                // read languageWords.CommonWords
                data2 = data.getCommon();
                // read languageWords.BlocksWords
                mBlocks = data.getBlocks();
            }
            if (mData != null) {
                // read languageWords.MobileApp.Strings
                mDataStrings = mData.getStrings();
            }
            if (mBlocks != null) {
                // read languageWords.BlocksWords.Header
                mBlocksHeader = mBlocks.getHeader();
            }
            if (data2 != null) {
                // read languageWords.CommonWords.Elements
                data2Elements = data2.getElements();
            }


            if (data2Elements != null) {
                // read languageWords.CommonWords.ElementsGet("cancel")
                commonWords$ElementsgetCancel = data2Elements.get("cancel");
            }
            // Both mobile-app strings come from the same map, so a missing map leaves both texts
            // null.
            if (mDataStrings != null) {
                // read languageWords.MobileAppStringsGet("about_leaving_app")
                mDataStringsGetAboutLeavingApp = mDataStrings.get("about_leaving_app");
                // read languageWords.MobileAppStringsGet("exit_alert")
                mDataStringsGetExitAlert = mDataStrings.get("exit_alert");
            }
            if (mBlocksHeader != null) {
                // read languageWords.BlocksWordsHeaderGet("logout")
                mBlocksHeaderLogout = mBlocksHeader.get("logout");
            }
            // Cancel goes to the first text, logout to the second, about_leaving_app to the third
            // and exit_alert to the fourth; null values are written as they are.
            ElmerioTextView firstView = this.firstText;
            TextViewBindingAdapter.setText(firstView, commonWords$ElementsgetCancel);
            ElmerioTextView firstView1 = this.secondText;
            TextViewBindingAdapter.setText(firstView1, mBlocksHeaderLogout);
            ElmerioTextView firstView2 = this.thirdText;
            TextViewBindingAdapter.setText(firstView2, mDataStringsGetAboutLeavingApp);
            ElmerioTextView firstView3 = this.fourthText;
            TextViewBindingAdapter.setText(firstView3, mDataStringsGetExitAlert);
        }
        // Only the first two texts get backgrounds. Both use the same 0f and 8f values and differ
        // only in the fill resource.
        if ((dirtyFlags & 0x2L) != 0) {
            ElmerioTextView firstView = this.firstText;
            ViewBindingAdapters.setShapeBackground(firstView, getColorFromResource(firstText, 2131099825), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            ElmerioTextView firstView1 = this.secondText;
            ViewBindingAdapters.setShapeBackground(firstView1, getColorFromResource(secondText, 2131099729), 0f, 0, 8f, 0f, 0f, 0f, 0f);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigned rather than ORed, so earlier bits are dropped; 2 alone drives both
                // blocks.
                dirtyFlags = 2L;
        }
        // Requests a later executeBindings() instead of writing the views now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so the words are not set through the generic setter.
        return false;
    }
}
