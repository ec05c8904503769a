/*
 * Fills a cancel-order panel with localized strings and gives its title a shaped background.
 * executeBindings reads the language words held in the superclass and walks
 * getCommon().getElements() and getPages().getOrders(), checking for null at each step. It puts
 * the "confirm", "cancel", "cancel_confirmation" and orders "cancel" strings into the button,
 * title, subtitle and hint views. The text step runs when bit 0x1 or 0x2 is set, and the
 * background only on 0x2, which invalidateAll sets. The static inflate methods build the layout
 * and wrap it in this binding.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CancelOrderBinding extends AbstractButtonBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        // Only slot 5 is found by id; slots 1 to 4 are filled from binding tags in the layout.
        idToIndex.put(2131362893, 5);
    }

    /**
     * Starts with every bit set, so a pending check before the first pass reports true; the
     * constructor's invalidateAll then sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public CancelOrderBinding( final View _root ) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, idToIndex));
    }

    /**
     * Slot 0 is the frame layout root; slots 4, 3, 2 and 1 become the action button, title,
     * subtitle and hint, in that order.
     */
    private CancelOrderBinding( final View _root , final Object[] bindings) {
        super(_root
            , (ElmerioButtonView) bindings[4]
            , (ElmerioTextView) bindings[3]
            , (ElmerioTextView) bindings[2]
            , (ElmerioTextView) bindings[1]
            , null
        );
        // Clears the binding tags that mapBindings used to find these views, now that the views
        // are held in fields.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. An invalidate that arrives
        // during this pass sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so every string in this pass comes from the same words object.
        LanguageWords languageWords = this.languageWords;
        // The mask covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 0x2, so the text step runs.
        long wordsChanged = dirtyFlags & 0x3L;
        String languageWordsCommonWordsElementsConfirm = null;
        String languageWordsCommonWordsElementsCancel;
        String languageWordsPagesOrdersCancelconfirmation;
        String languageWordsPagesOrdersCancel;

        if (wordsChanged != 0) {
                LanguageWords.CommonWords languageWordsCommonWords;
                LanguageWords.PagesWords languageWordsPagesWords;
                // Any level may be null; a null at any level leaves the strings it feeds null
                // instead of throwing.
                if (languageWords != null) {
                    languageWordsCommonWords = languageWords.getCommon();
                    languageWordsPagesWords = languageWords.getPages();
                }
                else {
                    languageWordsPagesWords = null;
                    languageWordsCommonWords = null;
                }
                LanguageWords.ElmerioHashMap languageWordsCommonWordsElements;
                if (languageWordsCommonWords != null) {
                    languageWordsCommonWordsElements = languageWordsCommonWords.getElements();
                }
                else {
                    languageWordsCommonWordsElements = null;
                }
                LanguageWords.ElmerioHashMap languageWordsPagesOrders;
                if (languageWordsPagesWords != null) {
                    languageWordsPagesOrders = languageWordsPagesWords.getOrders();
                }
                else {
                    languageWordsPagesOrders = null;
                }

                if (languageWordsCommonWordsElements != null) {
                    languageWordsCommonWordsElementsCancel = languageWordsCommonWordsElements.get("cancel");
                    languageWordsCommonWordsElementsConfirm = languageWordsCommonWordsElements.get("confirm");
                }
                else {
                    languageWordsCommonWordsElementsConfirm = null;
                    languageWordsCommonWordsElementsCancel = null;
                }

                if (languageWordsPagesOrders != null) {
                    languageWordsPagesOrdersCancelconfirmation = languageWordsPagesOrders.get("cancel_confirmation");
                    languageWordsPagesOrdersCancel = languageWordsPagesOrders.get("cancel");
                }
                else {
                    languageWordsPagesOrdersCancelconfirmation = null;
                    languageWordsPagesOrdersCancel = null;
                }
        }
        else {
            // Only here for definite assignment: with both bits clear the setText calls below are
            // skipped, so these nulls never reach a view.
            languageWordsPagesOrdersCancelconfirmation = null;
            languageWordsPagesOrdersCancel = null;
            languageWordsCommonWordsElementsCancel = null;
        }
        if (wordsChanged != 0) {
            // Each string can be null when a level above it was missing, and null is passed on to
            // the adapter as is.
            ViewBindingAdapters.setText(this.actionButton, languageWordsCommonWordsElementsConfirm);
            TextViewBindingAdapter.setText(this.titleView, languageWordsCommonWordsElementsCancel);
            TextViewBindingAdapter.setText(this.subtitleView, languageWordsPagesOrdersCancelconfirmation);
            TextViewBindingAdapter.setText(this.hintView, languageWordsPagesOrdersCancel);
        }
        // Checks bit 0x2 alone, so the background is rebuilt on a full invalidate and not on every
        // words change.
        if ((dirtyFlags & 0x2L) != 0) {

                // Two color resources are resolved against the title view and passed to the shared
                // shape adapter with fixed numeric arguments.
                ViewBindingAdapters.setShapeBackground(this.titleView, ViewDataBinding.getColorFromResource(this.titleView, 2131100976), 1.0f, ViewDataBinding.getColorFromResource(this.titleView, 2131099884), 8f, 0f, 0f, 0f, 0f);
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
                // Sets 0x2 alone, not every bit; that one bit still meets both the 0x3 text mask
                // and the 0x2 background check.
                mDirtyFlags = 0x2L;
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

    /** Inflates the cancel_order layout and binds its views. */
    public static CancelOrderBinding inflate(LayoutInflater inflater) {
        // Builds the layout without attaching it to any parent.
        return inflate(inflater, null, false);
    }

    public static CancelOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand when asked, so the constructor gets
        // the inflated root either way. Passing true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.cancel_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CancelOrderBinding(root);
    }
}
