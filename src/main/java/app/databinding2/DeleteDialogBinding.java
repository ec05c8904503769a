/*
 * Concrete binding for a delete confirmation layout that fills four inherited text views from the
 * language words in mLanguageWords and gives two of them shaped backgrounds. The constructor maps
 * six views, clears their binding tags and calls invalidateAll, which sets dirty bit 2 so the
 * first executeBindings does everything. executeBindings snapshots and clears the flags under the
 * lock and walks the words tree with a null check at each level. It then writes the texts and, for
 * bit 2 only, the backgrounds.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class DeleteDialogBinding extends TextGroupBinding {
    /**
     * Starts with every bit set, so hasPendingBindings is already true before invalidateAll in the
     * constructor replaces the value with 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Lets mapBindings find views by id; the one entry places the icon, which carries no binding
     * tag, in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362835, 5);
    }

    public DeleteDialogBinding(View root) {
        // Six slots: 0 is the FrameLayout root, 1 to 4 are the text views and 5 is the icon.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private DeleteDialogBinding(View root, Object[] bindings) {
        super(null , root,
                (ElmerioTextView) bindings[4],(ElmerioTextView) bindings[3],(ElmerioTextView) bindings[2],(ElmerioTextView) bindings[1]
                );
        // the icon view is only type-checked, it takes no bindings
        AppCompatImageView iconView = (AppCompatImageView) bindings[5];
        // Tags are cleared only on the tag-matched views; the icon was found by id and has none to
        // clear.
        this.fourthText.setTag(null);
        this.firstText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
            // Copying and clearing under the lock means an invalidate arriving during this call
            // leaves a fresh pending flag instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        java.lang.String languageWordsIconPagesProductsDeleteProduct = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
        com.elmerio.models.LanguageWords.PagesWords languageWordsPages = null;
        java.lang.String languageWordsCommonElementsUndo = null;
        java.lang.String languageWordsCommonElementsDelete = null;
        com.elmerio.models.LanguageWords.CommonWords languageWordsCommon = null;
        java.lang.String languageWordsIconPagesProductsDeleteProductConfirm = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsIconPagesProducts = null;

        // Mask 3 is bits 1 and 2. After invalidateAll, 2 & 3 = 2, so the words are read, and any
        // null link leaves every string beneath it null.
        if ((dirtyFlags & 3L) != 0) {

                if (languageWords != null) {
                    // read languageWords.common
                    languageWordsCommon = languageWords.getCommon();
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }


                if (languageWordsCommon != null) {
                    // read languageWords.common.elements
                    languageWordsCommonElements = languageWordsCommon.getElements();
                }
                if (languageWordsPages != null) {
                    // read languageWords.pages.products
                    languageWordsIconPagesProducts = languageWordsPages.getProducts();
                }


                if (languageWordsCommonElements != null) {
                    // read languageWords.common.elements.delete
                    languageWordsCommonElementsDelete = languageWordsCommonElements.get("delete");
                    // read languageWords.common.elements.undo
                    languageWordsCommonElementsUndo = languageWordsCommonElements.get("undo");
                }
                if (languageWordsIconPagesProducts != null) {
                    // read languageWords.pages.products.delete_product
                    languageWordsIconPagesProductsDeleteProduct = languageWordsIconPagesProducts.get("delete_product");
                    // read languageWords.pages.products.delete_product_confirm
                    languageWordsIconPagesProductsDeleteProductConfirm = languageWordsIconPagesProducts.get("delete_product_confirm");
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            // A null string from a missing words level is still passed to setText.
            TextViewBindingAdapter.setText(this.secondText, languageWordsCommonElementsDelete);
            TextViewBindingAdapter.setText(this.thirdText, languageWordsCommonElementsUndo);
            TextViewBindingAdapter.setText(this.firstText, languageWordsIconPagesProductsDeleteProductConfirm);
            TextViewBindingAdapter.setText(this.fourthText, languageWordsIconPagesProductsDeleteProduct);
        }
        // Backgrounds depend on no variable, so only bit 2 draws them. Flags of 1 alone would
        // update the texts but skip this block (1 & 2 = 0).
        if ((dirtyFlags & 2L) != 0) {
            // getColorFromResource resolves the colour id against the view's context; the two
            // calls differ only in that id.
            ViewBindingAdapters.setShapeBackground(this.secondText, getColorFromResource(this.secondText, 2131099729), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.thirdText, getColorFromResource(this.thirdText, 2131099886), 0f, 0, 8f, 0f, 0f, 0f, 0f);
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
