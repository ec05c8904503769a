/*
 * Binds the button_item views and fills the title from the words variable. setWords sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock. It
 * applies the fixed colours and shape backgrounds only for 0x2 and resets the title text for
 * either bit. The constructor maps the views, tags the root and calls invalidateAll, so the first
 * pass draws the static styling and a null title until words arrive.
 */
package app.databinding2;

import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ButtonItemBindingImpl extends ButtonItemBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 come from this table and slot 0 is the root. Slot 1 is not in the table, so
        // mapBindings finds it by its binding tag. That makes six slots in all.
        sViewsWithIds.put(2131364092, 2);
        sViewsWithIds.put(2131364170, 3);
        sViewsWithIds.put(2131363901, 4);
        sViewsWithIds.put(2131362195, 5);
    }

    /**
     * Starts with every bit set, so pending work is reported before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ButtonItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ButtonItemBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (ElmerioButtonView) bindings[5]
                , (ElmerioTextView) bindings[1]
                , (ElmerioTextView) bindings[4]
                , (ElmerioTextView) bindings[2]
                , (ElmerioTextWithIconView) bindings[3]
        );
        // The title view's tag is cleared once the view has been mapped.
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageWords words = this.words;
        String wordscartCartPagesWordsrequestPriceQuote = null;

        // The mask 0x3 means either bit, so a new words object and a full invalidation both
        // recompute the text. A null words, pages or cart map leaves the text null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (words != null) {
                LanguageWords.PagesWords wordscartCartPagesWords = words.getPages();

                if (wordscartCartPagesWords != null) {
                    LanguageWords.ElmerioHashMap wordscartCartPagesWordsrequestPriceQuote1 = wordscartCartPagesWords.getCart();

                    if (wordscartCartPagesWordsrequestPriceQuote1 != null) {
                        wordscartCartPagesWordsrequestPriceQuote = wordscartCartPagesWordsrequestPriceQuote1.get("request_price_quote");
                    }
                }
            }
        }
        // Styling uses no variables, so it runs only for the invalidateAll bit. A plain setWords
        // (flags 0x1) skips it and leaves the earlier backgrounds in place.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.titleView.setTextColor(ViewExtensionsKtKt.getPrimaryColor());
            ViewBindingAdapters.setShapeBackground(this.titleView, 0, 1.5F, ViewExtensionsKtKt.getPrimaryColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout mboundView0 = this.mboundView0;
            ViewBindingAdapters.setShapeBackground(mboundView0, ViewDataBinding.getColorFromResource(mboundView0, 2131100976), 0.0F, 0, 0.0F, 16.0F, 16.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.titleView.setText(wordscartCartPagesWordsrequestPriceQuote);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped. The text is still redone,
            // because 0x2 alone passes the 0x3 checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setWords(LanguageWords words) {
        this.words = words;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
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
