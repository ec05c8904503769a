/*
 * Binds the layout that AuthFormBinding.inflate creates, filling the fields that class declares.
 * executeBindings reads the inherited words field. While bit 1 or bit 2 is set, it resolves the
 * cancel label and the activate_btn string and puts them on titleText and submitButton. While bit
 * 2 is set, it paints shape backgrounds on the title and both edit texts. invalidateAll sets bit
 * 2, which runs both blocks. setVariable and onFieldChange accept nothing, so words changes show
 * only after invalidateAll.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class PagesGiftBinding extends AuthFormBinding {
    /**
     * Maps five view ids to slots 5 through 9. Slots 0 to 4 are found by binding tag and cleared
     * in the constructor.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        PagesGiftBinding.viewIds.put(2131364166, 5);
        PagesGiftBinding.viewIds.put(2131362828, 6);
        PagesGiftBinding.viewIds.put(2131363641, 7);
        PagesGiftBinding.viewIds.put(2131363972, 8);
        PagesGiftBinding.viewIds.put(2131364046, 9);
    }

    public PagesGiftBinding(View view) {
        // 10 is the slot count, so valid indices run from 0 to 9.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, PagesGiftBinding.viewIds));
    }

    private PagesGiftBinding(View view, Object[] result) {
        // Slot 3 becomes submitButton, 4 titleText, 1 and 2 the two inputs, 6 icons, 7 divider, 8
        // hintText, 9 footerText and 5 actionText. A type mismatch throws ClassCastException here.
        super(((DataBindingComponent)null), view, ((ElmerioButtonView)result[3]), ((ElmerioTextView)result[4]), ((ElmerioEditText)result[1]), ((ElmerioEditText)result[2]), ((ElmerioIcons)result[6]), ((View)result[7]), ((ElmerioTextView)result[8]), ((ElmerioTextView)result[9]), ((ElmerioTextView)result[5]));
        // Replaced by 2 in invalidateAll before any pass reads it.
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        ((ConstraintLayout)result[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override  // ViewDataBinding
    public void executeBindings() {
        long l;
        LanguageWords languageWords;
        LanguageWords.CommonWords langCommon;
        LanguageWords.ElmerioHashMap langCommonElements;
        LanguageWords.PagesWords langPages;
        LanguageWords.ElmerioHashMap langPagesGift;
        String langPagesGiftActivateBtn;
        String langCommonElementsCancel;
        synchronized(this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, outside the lock; a value assigned mid-pass shows on the next pass.
        languageWords = this.words;
        // Starts null so that a missing gift map leaves the button text null.
        langPagesGiftActivateBtn = null;
        // After invalidateAll, l is 2, and 2 & 3 = 2, so the strings are resolved.
        if((l & 3L) != 0L) {
            if(languageWords != null) {
                langCommon = languageWords.getCommon();
                langPages = languageWords.getPages();
            }
            else {
                langCommon = null;
                langPages = null;
            }
            langCommonElements = langCommon != null ? langCommon.getElements() : null;
            langPagesGift = langPages != null ? langPages.getGift() : null;
            langCommonElementsCancel = langCommonElements != null ? langCommonElements.get("cancel") : null;
            if(langPagesGift != null) {
                langPagesGiftActivateBtn = langPagesGift.get("activate_btn");
            }
        }
        else {
            // Only there for definite assignment. The setters below share the same mask, so this
            // null is never applied.
            langCommonElementsCancel = null;
        }
        if((l & 3L) != 0L) {
            ViewBindingAdapters.setText(this.submitButton, langPagesGiftActivateBtn);
            // titleText shows the common elements entry under cancel, not a page title.
            TextViewBindingAdapter.setText(this.titleText, langCommonElementsCancel);
        }
        // Bit 2 restyles three views. The two edit texts also get a 1.5f value and a second
        // resource color, while the title does not.
        if((l & 2L) != 0L) {
            ViewBindingAdapters.setShapeBackground(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, 2131099825), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.emailInput, ViewDataBinding.getColorFromResource(this.emailInput, 2131100976), 1.5f, ViewDataBinding.getColorFromResource(this.emailInput, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.passwordInput, ViewDataBinding.getColorFromResource(this.passwordInput, 2131100976), 1.5f, ViewDataBinding.getColorFromResource(this.passwordInput, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override  // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Since 2 & 3 and 2 & 2 are both nonzero, one call refreshes the texts and the
            // backgrounds together.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so words must be assigned directly on the inherited field.
        return false;
    }
}
