/*
 * Binds the loyalty program terms screen. The constructor locates 26 view slots, by tag or by id,
 * and passes twenty views to the base class. Each pass fills three texts from the inherited words
 * object and styles the image, the header and the terms area. invalidateAll writes 2 into
 * dirtyFlags and requests a rebind. executeBindings takes and clears the flags under lock,
 * resolves strings from words.pages.loyaltyProgram and words.pages.checkout when a text bit is
 * set, then applies styling and texts in separate blocks, each guarded by its own flag check.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.loyaltyProgram.cells.PrizeTermsCell;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class LoyaltyProgramBinding extends LoyaltyTermsBinding {
    /**
     * The 19 entries map view ids to slots 7 through 25 of the bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts as -1, with every bit set, so Z reports pending work even before invalidateAll first runs.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(2131362942, 7);
        VIEW_IDS.put(2131362398, 8);
        VIEW_IDS.put(2131362943, 9);
        VIEW_IDS.put(2131363636, 10);
        VIEW_IDS.put(2131364056, 11);
        VIEW_IDS.put(2131364055, 12);
        VIEW_IDS.put(2131362975, 13);
        VIEW_IDS.put(2131363642, 14);
        VIEW_IDS.put(2131363776, 15);
        VIEW_IDS.put(2131363775, 16);
        VIEW_IDS.put(2131362944, 17);
        VIEW_IDS.put(2131363637, 18);
        VIEW_IDS.put(2131363638, 19);
        VIEW_IDS.put(2131363816, 20);
        VIEW_IDS.put(2131363643, 21);
        VIEW_IDS.put(2131363557, 22);
        VIEW_IDS.put(2131364226, 23);
        VIEW_IDS.put(2131362385, 24);
        VIEW_IDS.put(2131362192, 25);
    }

    public LoyaltyProgramBinding(View root) {
        // 26 slots match the highest index the constructor reads, which is 25.
        this(root, ViewDataBinding.mapBindings(null, root, 26, null, VIEW_IDS));
    }
    private LoyaltyProgramBinding(View root, Object[] bindings) {
        // Views are passed in the base-class parameter order, not slot order; for example, slot 25
        // comes first and slot 23 last.
        super(null, root
            , (ElmerioTextView) bindings[25]
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (RecyclerView) bindings[22]
            , (View) bindings[10]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[14]
            , (View) bindings[21]
            , (PrizeTermsCell) bindings[16]
            , (PrizeTermsCell) bindings[15]
            , (TabLayout) bindings[20]
            , (ElmerioTextView) bindings[6]
            , (ElmerioTextView) bindings[5]
            , (ElmerioTextWithIconView) bindings[2]
            , (ElmerioTextView) bindings[12]
            , (ElmerioTextView) bindings[11]
            , (ElmerioTextView) bindings[3]
            , (View) bindings[23]
            );
        // These views are not kept by the base class; only their types are checked
        ConstraintLayout layoutAt24 = (ConstraintLayout) bindings[24];
        ConstraintLayout layoutAt8 = (ConstraintLayout) bindings[8];
        ConstraintLayout layoutAt7 = (ConstraintLayout) bindings[7];
        ConstraintLayout layoutAt9 = (ConstraintLayout) bindings[9];
        ConstraintLayout layoutAt17 = (ConstraintLayout) bindings[17];
        ((ConstraintLayout)bindings[0]).setTag(null);
        // The tags on the root and these six bound views are reset once mapBindings has used them.
        this.image.setTag(null);
        this.header.setTag(null);
        this.pointsText.setTag(null);
        this.title.setTag(null);
        this.termsAndConditions.setTag(null);
        this.description.setTag(null);
        // Registers this binding on the root, then requests the first full pass; invalidateAll depends on the
        // view fields already being set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 2. Since 2 passes both the 0x3 and 0x2 checks,
                // the next pass resolves the texts and restyles.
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
        // Snapshot and reset happen in one synchronized step. Bits that another thread sets after
        // this block are handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String wordsPagesLoyaltyProgramPointsUsageDescription = null;
        java.lang.String wordsPagesCheckoutTermsAndConditions = null;
        LanguageWords words = this.words;
        java.lang.String wordsPagesLoyaltyProgramUsageQuestion = null;
        LanguageWords.PagesWords wordsPages = null;
        LanguageWords.ElmerioHashMap wordsPagesLoyaltyProgram = null;
        LanguageWords.ElmerioHashMap wordsPagesCheckout = null;

        // The strings are looked up when bit 0 or 1 is set. Every level is null-checked, so if
        // words, pages, loyaltyProgram or checkout is null, the strings that depend on it stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (words != null) {
                    // read words.pages
                    wordsPages = words.getPages();
                }
                if (wordsPages != null) {
                    // read words.pages.loyaltyProgram
                    wordsPagesLoyaltyProgram = wordsPages.getLoyaltyProgram();
                    // read words.pages.checkout
                    wordsPagesCheckout = wordsPages.getCheckout();
                }
            if (wordsPagesLoyaltyProgram != null) {
                // read words.pages.loyaltyProgram['points_usage_description']
                wordsPagesLoyaltyProgramPointsUsageDescription = wordsPagesLoyaltyProgram.get("points_usage_description");
                // read words.pages.loyaltyProgram['usage_question']
                wordsPagesLoyaltyProgramUsageQuestion = wordsPagesLoyaltyProgram.get("usage_question");
            }
            if (wordsPagesCheckout != null) {
                // read words.pages.checkout['terms_and_conditions']
                wordsPagesCheckoutTermsAndConditions = wordsPagesCheckout.get("terms_and_conditions");
            }
        }
        // Styling uses no words and runs only for bit 1, which invalidateAll sets. A flag value of
        // 1 would update the texts only.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setCornerRadius(this.image, 8.0f, 0.0f, 0.0f);
            // Header and termsAndConditions take their colors from resources looked up through
            // each view at bind time.
            ViewBindingAdapters.setShapeBackground(this.header, 0, 1.5f, getColorFromResource(this.header, 2131099825), 16.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.termsAndConditions, getColorFromResource(this.termsAndConditions, 2131099886), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Texts are set after styling. title shows the checkout terms_and_conditions entry, while
        // pointsText and description show the two loyaltyProgram entries.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.pointsText, wordsPagesLoyaltyProgramPointsUsageDescription);
            TextViewBindingAdapter.setText(this.title, wordsPagesCheckoutTermsAndConditions);
            TextViewBindingAdapter.setText(this.description, wordsPagesLoyaltyProgramUsageQuestion);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field triggers a pass; invalidateAll is the only
        // trigger shown.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setVariable accepts no id, so words cannot be supplied through it.
        return false;
    }
}
