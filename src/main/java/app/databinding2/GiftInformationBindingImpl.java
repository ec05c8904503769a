/*
 * Maps the gift step's ten views by id, builds the base binding from them and keeps a bit mask
 * that decides when the labels are refreshed. The constructor calls invalidateAll, which sets bit
 * 0x4 and requests a rebind. executeBindings then takes and clears the mask, reads languageWords
 * once and writes three labels. No variable or observed field is accepted, so setVariable and
 * onFieldChange always return false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Fills the gift step's labels from languageWords (bit 0x2) and on a full rebind (0x4).
 */
public final class GiftInformationBindingImpl extends GiftInformationBinding {

    /**
     * Gives each view id the slot mapBindings stores it in. Slot 0 stays the root, so the array
     * needs 11 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantityView, 1);
        sViewsWithIds.put(R.id.tvQuantityLabel, 2);
        sViewsWithIds.put(R.id.tvSelectImage, 3);
        sViewsWithIds.put(R.id.rvImages, 4);
        sViewsWithIds.put(R.id.selectFileCell, 5);
        sViewsWithIds.put(R.id.containerSelectGiftMessage, 6);
        sViewsWithIds.put(R.id.tvSelectGiftMessage, 7);
        sViewsWithIds.put(R.id.tvGiftTextTitle, 8);
        sViewsWithIds.put(R.id.etMessage, 9);
        sViewsWithIds.put(R.id.tvMaxLength, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public GiftInformationBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private GiftInformationBindingImpl(View root, Object[] bindings) {
        // Slot 5 holds the included upload cell's root, which GiftFileCellBinding.bind wraps here.
        super(null, root, (QuantityItemView) bindings[1], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3],
                (RecyclerView) bindings[4], GiftFileCellBinding.bind((View) bindings[5]), (ConstraintLayout) bindings[6],
                (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioEditText) bindings[9],
                (ElmerioTextView) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and zeroing under the lock means bits set by an invalidation during this pass
        // survive for the next pass instead of being wiped.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once, so all three labels come from the same object even if the field is reassigned
        // during the pass.
        LanguageWords words = languageWords;
        // 0x6 covers bits 0x2 and 0x4. After construction dirty is 0x4, and 0x4 & 0x6 = 0x4, so
        // the labels are written; a mask of 0x1 alone gives 0 and skips them.
        if ((dirty & 0x6L) != 0) {
            // Each step checks for null, so a missing words object, blocks section or buyAsGift
            // map yields null text rather than an exception.
            LanguageWords.ElmerioHashMap buyAsGift = words != null && words.getBlocks() != null ? words.getBlocks().getBuyAsGift() : null;
            LanguageWords.ElmerioHashMap elements = words != null && words.getCommon() != null ? words.getCommon().getElements() : null;
            TextViewBindingAdapter.setText(tvQuantityLabel, elements != null ? elements.get("quantity") : null);
            TextViewBindingAdapter.setText(tvSelectGiftMessage, buyAsGift != null ? buyAsGift.get("select_gift_message") : null);
            TextViewBindingAdapter.setText(tvGiftTextTitle, buyAsGift != null ? buyAsGift.get("gift_text") : null);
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
