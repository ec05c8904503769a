/*
 * Shows three text views from a LanguageWords object and styles some views' backgrounds. The
 * constructor maps eight view slots, clears their binding tags and sets dirty flag 2.
 * executeBindings then takes and clears the flags under the lock. Flag bits 1 and 2 (mask 0x3)
 * trigger reading the "ok", "undo" and "exchange_points" strings through null-checked lookups. Bit
 * 2 alone triggers the shape backgrounds.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.R;
import app.util.AppStyleConfig;

public final class ItemSummaryBinding extends TextsAndIconsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_summary_icon, 5);
        sViewsWithIds.put(R.id.item_summary_lay_value, 6);
        sViewsWithIds.put(R.id.item_summary_see_details, 7);
    }

    /**
     * Slot 2 of the mapped views; it shows the exchange_points text.
     */
    public final com.elmerio.views.widgets.ElmerioTextView valueView;

    /**
     * Starts with every bit set; invalidateAll replaces this with 2 during construction.
     */
    public long mDirtyFlags = -1L;

    public ItemSummaryBinding(View root) {
        // Slots 5 to 7 come from the ids in sViewsWithIds, and slots 0 to 4 hold the layout's
        // tagged views.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ItemSummaryBinding(View root, Object[] bindings) {
        super(null, root
                , (com.elmerio.views.widgets.ElmerioTextView) bindings[4]
                , (com.elmerio.views.widgets.ElmerioTextView) bindings[3]
                , (com.elmerio.views.widgets.ElmerioIcons) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (com.elmerio.views.widgets.ElmerioTextView) bindings[6]
                , (com.elmerio.views.widgets.ElmerioTextView) bindings[7]
        );
        // Clears the tags mapBindings used to find these views, leaving the tag free for other
        // code. Slot 0 is cleared through a cast to FrameLayout.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.layout.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Assigned after super returns, since this final field belongs to this class and not to
        // TextsAndIconsBinding.
        this.valueView = (com.elmerio.views.widgets.ElmerioTextView) bindings[2];
        this.valueView.setTag(null);
        // setRootTag runs before invalidateAll, so the root is registered before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 2 sets the bit that both executeBindings checks test, 0x3 and 0x2, so a full
                // invalidation reapplies text and backgrounds.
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
            // The flags are copied and zeroed in one locked step. An invalidateAll that arrives
            // while the views are updating sets the flags again and asks for another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringUndoValue = null;
        com.elmerio.models.LanguageWords words = this.mWords;
        java.lang.String stringOk = null;
        java.lang.String stringUndo = null;
        com.elmerio.models.LanguageWords.PagesWords wordsPages = null;
        java.lang.String stringExchange = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap pageLoyaltyLoyaltyProgram = null;
        java.lang.String stringPageLoyaltyExchangePointsExchangePoints = null;
        com.elmerio.models.LanguageWords.CommonWords commonWords = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap commonWordsElements = null;
        java.lang.String stringCommonWordsElementsOk = null;
        java.lang.String stringCommonWordsElementsUndo = null;

        // Any null link in the chain leaves the later strings null. For example, if words is null,
        // all three lookups are skipped and all three views get null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (words != null) {
                    // read words.common
                    commonWords = words.getCommon();
                    // read words.pages
                    wordsPages = words.getPages();
                }


                if (commonWords != null) {
                    // read words.common.elements
                    commonWordsElements = commonWords.getElements();
                }
                if (wordsPages != null) {
                    // read words.pages.loyaltyProgram
                    pageLoyaltyLoyaltyProgram = wordsPages.getLoyaltyProgram();
                }


                // "ok" and "undo" come from the same map, so a missing elements map blanks both
                // firstText and secondText while valueView can still get its text.
                if (commonWordsElements != null) {
                    // read words.common.elements.ok
                    stringCommonWordsElementsOk = commonWordsElements.get("ok");
                    // read words.common.elements.undo
                    java.lang.String stringUndoRead = commonWordsElements.get("undo");

                    stringUndoValue = stringUndoRead;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringUndoValue != null) {
                    stringCommonWordsElementsUndo = stringUndoValue;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringCommonWordsElementsOk != null) {
                    stringOk = stringCommonWordsElementsOk;
                }
                if (stringCommonWordsElementsUndo != null) {
                    stringUndo = stringCommonWordsElementsUndo;
                }
            }


                // Reached even when common words are missing, since it depends only on the pages
                // chain.
                if (pageLoyaltyLoyaltyProgram != null) {
                    // read words.pages.loyaltyProgram.exchange_points
                    java.lang.String stringPageLoyaltyExchangePoints = pageLoyaltyLoyaltyProgram.get("exchange_points");

                    stringExchange = stringPageLoyaltyExchangePoints;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringExchange != null) {
                    stringPageLoyaltyExchangePointsExchangePoints = stringExchange;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The strings are only read when bit 1 or bit 2 is set, and the same mask gates these
            // setText calls, so stale values are never written.
            TextViewBindingAdapter.setText(this.firstText, stringOk);
            TextViewBindingAdapter.setText(this.secondText, stringUndo);
            TextViewBindingAdapter.setText(this.valueView, stringPageLoyaltyExchangePointsExchangePoints);
        }
        // Shape setup depends only on bit 2, the bit invalidateAll sets; the 8.0f and 16.0f values are the
        // only non-zero numbers passed to setShape.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.firstText, AppStyleConfig.INSTANCE.getBaseColor(), 0f, 0, 8.0f, 0f,
                    0f, 0f, 0f);
            // secondText and layout take their colors from resources through getColorFromResource,
            // while firstText uses the color from AppStyleConfig.
            ViewBindingAdapters.setShapeBackground(this.secondText, getColorFromResource(this.secondText, R.color.red_500), 0f, 0, 8.0f, 0f,
                    0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.layout, getColorFromResource(this.layout, R.color.white), 0f, 0, 16.0f, 0f,
                    0f, 0f, 0f);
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
