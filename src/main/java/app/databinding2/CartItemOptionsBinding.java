/*
 * Binds a cart item options row: it maps the inflated view tree into the view slots of
 * BaseCartTotalBinding and sets one label from the localized words. Building from a root view maps
 * the views, clears the root's binding tag and calls invalidateAll, which marks the binding dirty
 * and schedules executeBindings. That pass follows words, then pages, then cart to the
 * item_options text and writes it to the label, with a missing level giving a null text.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CartTotalViewHorizontal;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CartItemOptionsBinding extends BaseCartTotalBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits guarded by this object's lock; invalidateAll sets 2, and executeBindings
     * acts when either of the low two bits is set.
     */
    public long dirtyFlags;

    public CartItemOptionsBinding(final DataBindingComponent bindingComponent, final View root, final CartTotalViewHorizontal cartTotalView, final ElmerioIcons iconView, final OptionsView optionsContainer, final ConstraintLayout optionsLayout, final ElmerioTextView titleView, final View view) {
        super(bindingComponent, root, cartTotalView, iconView, optionsContainer, optionsLayout, titleView, view);
    }

    public CartItemOptionsBinding(View root) {
        // Eight slots: slot 0 is the root and slots 2 to 7 come from the id table below; slot 1 is
        // not read.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private CartItemOptionsBinding(View root, Object[] bindings) {
        super(null, root, (CartTotalViewHorizontal) bindings[2], (ElmerioIcons) bindings[3], (OptionsView) bindings[4], (ConstraintLayout) bindings[5], (ElmerioTextView) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes last, after the views are stored, because the pass it schedules reads the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copied and cleared under the lock, so an invalidateAll arriving during the view work
            // below is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LanguageWords userHome = this.words;
        String s = null;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so the label is rebound;
        // once a pass clears them, n is 0 and the label is left alone.
        long n = dirtyFlags & 0x3L;
        if (n != 0L) {
            LanguageWords.PagesWords pages = null;
            // Words, pages or the cart map may each be null; any null leaves s null, and the label
            // is then set to null rather than throwing.
            if (userHome != null) {
                pages = userHome.getPages();
            }
            LanguageWords.ElmerioHashMap cart = null;
            if (pages != null) {
                cart = pages.getCart();
            }
            if (cart != null) {
                s = cart.get("item_options");
            }
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.itemLabelEditText, s);
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363820, 2);
        // With the put above, six view ids map to slots 2 to 7; the casts in the private
        // constructor rely on these slot numbers, so both must change together.
        CartItemOptionsBinding.sViewsWithIds.put(2131363818, 3);
        CartItemOptionsBinding.sViewsWithIds.put(2131362828, 4);
        CartItemOptionsBinding.sViewsWithIds.put(2131363190, 5);
        CartItemOptionsBinding.sViewsWithIds.put(2131364226, 6);
        CartItemOptionsBinding.sViewsWithIds.put(2131362312, 7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables and refuses every id with false; the words value is read from a
        // field instead.
        return false;
    }
}
