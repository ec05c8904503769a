/*
 * Binds a motion layout screen with a submit button, two delivery-type views, a pager indicator, a
 * progress bar, two lists and a header, and fills the button and header with localised text. The
 * View-only constructor maps 13 slots, passes them to the base class and calls invalidateAll,
 * which sets bit 0x2 and schedules a pass. executeBindings reads mLanguageWords from the base
 * class and, when bit 0x1 or 0x2 is set, looks up the two strings and writes them, leaving a
 * string null where any step of the lookup is missing.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class DeliveryMethodBinding extends BaseHomeBinding  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363248, 3);
        VIEW_IDS.put(2131363539, 4);
        VIEW_IDS.put(2131363237, 5);
        VIEW_IDS.put(2131362995, 6);
        VIEW_IDS.put(2131362384, 7);
        VIEW_IDS.put(2131362455, 8);
        VIEW_IDS.put(2131362658, 9);
        VIEW_IDS.put(2131362673, 10);
        VIEW_IDS.put(2131363513, 11);
        VIEW_IDS.put(2131363210, 12);
    }

    /**
     * The -1 start value is replaced by 0x2 when the constructor calls invalidateAll, so the first
     * pass sees only that bit.
     */
    public long dirtyFlags = -1;

    public DeliveryMethodBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, VIEW_IDS));
    }

    private DeliveryMethodBinding(View root, Object[] bindings) {
      super(null, root, (ElmerioButtonView) bindings[2], (DeliveryTypeView) bindings[8], (DeliveryTypeView) bindings[9],
              (MotionLayout) bindings[0], (FrameLayout) bindings[12], (PagerIndicator) bindings[5],
              (ProgressBar) bindings[3], (RecyclerView) bindings[11], (RecyclerView) bindings[4],
              (ElmerioTextView) bindings[1]);
      this.submitButton.setTag(null);
      this.motionLayout.setTag(null);
      this.headerTitle.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.mLanguageWords;
        String orderNowText = null;
        String receivingMethodText = null;

        // Texts depend on the language words.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each step of the chain is null-guarded, so a missing words object, page, block or
            // map leaves the string null instead of throwing. Example: invalidateAll leaves the
            // flags at 0x2, and 0x2 & 0x3 = 0x2, so the texts are looked up on the first pass.
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.BlocksWords blocks = languageWords != null ? languageWords.getBlocks() : null;
            LanguageWords.ElmerioHashMap checkout = pages != null ? pages.getCheckout() : null;
            LanguageWords.ElmerioHashMap home = blocks != null ? blocks.getHome() : null;

            if (checkout != null) {
                orderNowText = checkout.get("order_now");
            }

            if (home != null) {
                receivingMethodText = home.get("select_the_receiving_method");
            }
        }

        // Same mask as the lookup, so the views are written only when the strings were computed in
        // this pass; a null string is passed on to the adapters as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setText(this.submitButton, orderNowText);
            TextViewBindingAdapter.setText(this.headerTitle, receivingMethodText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected here, so this method never changes mLanguageWords.
        return false;
    }
}
