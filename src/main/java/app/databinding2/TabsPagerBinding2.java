/*
 * Finds a tabbed pager screen's views with mapBindings, passes them to TabsPagerBinding, and on
 * rebind sets the title from the size_guides entry of the words object's products page.
 * invalidateAll sets bit 2 in dirtyFlags and requests a rebind. executeBindings takes and clears
 * the flags under the lock, walks from words to pages to products, and writes the looked-up string
 * to the title, or null when any link is missing.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class TabsPagerBinding2 extends TabsPagerBinding {

    /**
     * The ids fill slots 2 to 6; slots 1 and 7 are not listed here.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363818, 2);
        VIEW_IDS.put(2131362828, 3);
        VIEW_IDS.put(2131363641, 4);
        VIEW_IDS.put(2131363751, 5);
        VIEW_IDS.put(2131364232, 6);
    }

    public TabsPagerBinding2(
            DataBindingComponent component,
            View root,
            ElmerioIcons iconView,
            View dividerView,
            TabLayout tabLayout,
            LinearLayout buttonsLayout,
            ElmerioTextView titleView,
            ViewPager2 viewPager) {
        super(component, root, iconView, dividerView, tabLayout, buttonsLayout, titleView, viewPager);
    }

    public TabsPagerBinding2(View root) {
        // 8 slots, 0 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
    }

    private TabsPagerBinding2(View root, Object[] bindings) {
        // Slots 2 to 7 give the icon, divider, tab layout, buttons layout, title and pager, in
        // that order.
        super(null, root, (ElmerioIcons) bindings[2], (View) bindings[3], (TabLayout) bindings[4], (LinearLayout) bindings[5], (ElmerioTextView) bindings[6], (ViewPager2) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[7]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L sets bit 2; the text update below tests mask 3, so this bit alone triggers it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Taking and clearing together keeps an invalidation that arrives during the text
            // update for the next pass.
            this.dirtyFlags = 0L;
        }
        // words is read once into a local so every step below sees the same object.
        LanguageWords pWords = this.words;
        String pWordsValue = null;
        // Example: after invalidateAll, pendingFlags is 2 and 2 & 3 = 2, so the lookup runs; with
        // flags 0 nothing is read or written.
        if ((pendingFlags & 3L) != 0) {
            // read words.pages
            LanguageWords.PagesWords pWordsPages;
            // Each step guards against null, so a missing words, pages or products map leaves
            // pWordsValue null instead of throwing.
            if (pWords != null) {
                pWordsPages = pWords.getPages();
            } else {
                pWordsPages = null;
            }
            // read words.pages.products
            LanguageWords.ElmerioHashMap pWordsPagesProducts;
            if (pWordsPages != null) {
                pWordsPagesProducts = pWordsPages.getProducts();
            } else {
                pWordsPagesProducts = null;
            }
            if (pWordsPagesProducts != null) {
                // Whatever get returns for size_guides becomes the title text.
                pWordsValue = pWordsPagesProducts.get("size_guides");
            }
        }
        if ((pendingFlags & 3L) != 0) {
            // A null pWordsValue is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.titleText, pWordsValue);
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
