/*
 * Binds the loyalty-program screen. The program's description and name go into two text views, the
 * point word from the language pages goes into a third, and the cover image gets a fixed shape
 * background. Both data inputs are read from fields held by StoreSettingsBaseBinding.
 * executeBindings copies and clears the dirty bits under the lock and then updates only the views
 * whose inputs are marked. setVariable and onFieldChange always return false, and the only bit
 * this class itself sets is 4, from invalidateAll.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.settings.sections.LoginView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public final class LoyaltyProgramBinding2 extends StoreSettingsBaseBinding {

    /**
     * Maps view ids to slots 5 to 16 of the mapped array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    // 1 = language words changed, 2 = loyalty program changed, 4 = full rebind
    public long dirtyFlags;

    static {
        viewIds.put(2131363023, 5);
        viewIds.put(2131363015, 6);
        viewIds.put(2131363274, 7);
        viewIds.put(2131364000, 8);
        viewIds.put(2131362844, 9);
        viewIds.put(2131362111, 10);
        viewIds.put(2131363751, 11);
        viewIds.put(2131363773, 12);
        viewIds.put(2131364099, 13);
        viewIds.put(2131362112, 14);
        viewIds.put(2131363555, 15);
        viewIds.put(2131363558, 16);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Copies both inputs to locals so each is read once per pass.
        LanguageWords words = languageWords;
        LoyaltyProgram program = this.loyaltyProgram;
        // Bit 1 or bit 4 refreshes the points text; for example flags 4 give 5 & 4 = 4, so a full
        // rebind refreshes it, while flags 2 give 5 & 2 = 0 and skip it.
        long wordsDirty = 5L & dirtyFlags;
        String description = null;
        String pointText;
        if (wordsDirty != 0L) {
            LanguageWords.PagesWords pages;
            // Each step of the words, pages and loyalty-program chain allows null, leaving
            // pointText null instead of throwing.
            if (words != null) {
                pages = words.getPages();
            } else {
                pages = null;
            }
            LanguageWords.ElmerioHashMap loyaltyProgram;
            if (pages != null) {
                loyaltyProgram = pages.getLoyaltyProgram();
            } else {
                loyaltyProgram = null;
            }
            if (loyaltyProgram != null) {
                // The lookup key is point, taken from the loyalty-program section of the page
                // words.
                pointText = loyaltyProgram.get("point");
            } else {
                pointText = null;
            }
        } else {
            pointText = null;
        }
        // Bit 2 or bit 4 refreshes the program texts: 6 & 4 = 4 on a full rebind, and 6 & 2 = 2
        // when only the program is marked.
        long programDirty = 6L & dirtyFlags;
        String name;
        // A null program leaves description and name null; the setText block below still runs when
        // the bits are set and passes null to both views.
        if (programDirty != 0L && program != null) {
            description = program.getDescription();
            name = program.getName();
        } else {
            name = null;
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The cover background depends on no input, so it is applied only on the full-rebind
            // bit.
            ViewBindingAdapters.setShapeBackground(this.coverImage, 0, 0.0F, 0, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (programDirty != 0L) {
            TextViewBindingAdapter.setText(this.headerView, description);
            TextViewBindingAdapter.setText(this.actionView, name);
        }
        if (wordsDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerView, pointText);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 alone, which both masks above include, so the next
            // pass updates all four views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public LoyaltyProgramBinding2(DataBindingComponent dataBindingComponent, View view, ShapeableImageView firstImage, ShapeableImageView secondImage, LoginView loginView, ConstraintLayout componentContainer, ConstraintLayout constraint2, RecyclerView buttonLabel1, RecyclerView bodyList, ElmerioSwipeToRefreshLayout constraint, TabLayout firstTabs, TabLayout orderList, ElmerioTextView descriptionView, ElmerioTextView pointView, ElmerioTextView value, ElmerioTextView nameView, ElmerioTextView stringNoPoints) {
        super(dataBindingComponent, view, firstImage, secondImage, loginView, componentContainer, constraint2, buttonLabel1, bodyList, constraint, firstTabs, orderList, descriptionView, pointView, value, nameView, stringNoPoints);
    }

    public LoyaltyProgramBinding2(View root) {
        // Twenty slots, 0 to 19; the ids fill slots 5 to 16, and the constructor also reads slots
        // 17 to 19.
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, viewIds));
    }

    private LoyaltyProgramBinding2(View root, Object[] bindings) {
        // Slots 17 to 19 are the three text views whose tags are cleared below, along with the
        // root in slot 0.
        super(null, root, (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[6], (LoginView) bindings[7], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[9], (RecyclerView) bindings[10], (RecyclerView) bindings[11], (ElmerioSwipeToRefreshLayout) bindings[12], (TabLayout) bindings[13], (TabLayout) bindings[14], (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[17], (ElmerioTextView) bindings[18], (ElmerioTextView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        setRootTag(root);
        // Without this first invalidateAll, neither the texts nor the cover background would be
        // applied.
        invalidateAll();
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
