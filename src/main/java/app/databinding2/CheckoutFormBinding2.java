/*
 * Binds a checkout form's label and input field. The label gets the common "save" word, the field
 * gets the checkout "location_name" hint, and both get shape backgrounds. invalidateAll() sets
 * dirty bit 2 and requests a rebind. executeBindings() then takes and clears the flags under the
 * lock and runs the text pass (mask 0x3) and the style pass (mask 0x2). No field is observed and
 * setVariable() refuses every id, so the only place here that marks work pending is
 * invalidateAll().
 */
package app.databinding2;

import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CheckoutFormBinding2 extends EditTextFieldBinding {

    /**
     * Bit mask of pending work; every read and write in this class happens under this object's
     * lock.
     */
    public long dirtyFlags;

    public CheckoutFormBinding2(View root, ElmerioEditText field, ElmerioTextView labelText, DataBindingComponent bindingComponent) {
        super(root, field, labelText, bindingComponent);
    }

    @Override
    public final void executeBindings() {

        String labelViewSave = null;
        String fieldHint = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords data = this.languageWords;
        // read languageWords.PagesWords
        LanguageWords.PagesWords data2 = null;
        // read languageWords.CommonWords
        LanguageWords.CommonWords data2Common = null;
        // read languageWords.PagesWords.Checkout
        LanguageWords.ElmerioHashMap data2Checkout = null;
        // read languageWords.CommonWords.Elements
        LanguageWords.ElmerioHashMap data2CommonElements = null;
        // Only bit 2 is ever set here, and 2 & 0x3 = 2, so the texts are rebound on each full
        // rebind together with the styles below.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each link of the chain is null-checked, so a missing words object or section leaves
            // the text and hint null instead of failing.
            if (data != null) {
                // read languageWords.PagesWords
                data2 = data.getPages();
                // read languageWords.CommonWords
                data2Common = data.getCommon();
            }
            if (data2 != null) {
                // read languageWords.PagesWords.Checkout
                data2Checkout = data2.getCheckout();
            }
            if (data2Common != null) {
                // read languageWords.CommonWords.Elements
                data2CommonElements = data2Common.getElements();
            }

                if (data2Checkout != null) {
                    // read languageWords.PagesWordsCheckoutGet("location_name")
                    fieldHint = data2Checkout.get("location_name");
                }

                if (data2CommonElements != null) {
                    // read languageWords.CommonWordsElementsGet("save")
                    labelViewSave = data2CommonElements.get("save");
                }

            ElmerioTextView labelView = this.labelText;
            // A missing word is passed on as null rather than skipped.
            TextViewBindingAdapter.setText(labelView, labelViewSave);
            this.inputField.setHint(fieldHint);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ElmerioTextView fieldView = this.labelText;
            // The label's fill is the app primary color; the field's colors come from two
            // resources resolved against the field itself.
            ViewBindingAdapters.setShapeBackground(fieldView, ViewExtensionsKtKt.getPrimaryColor(), 0.0f, 0, 8f, 0f, 0f, 0f, 0f);
            ElmerioEditText fieldView1 = this.inputField;
            ViewBindingAdapters.setShapeBackground(fieldView1, getColorFromResource(this.inputField, 2131099886), 1f, getColorFromResource(this.inputField, 2131099884), 8f, 0f, 0f, 0f, 0f);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigned rather than ORed, so earlier bits are replaced; 2 alone already drives
                // both passes.
                dirtyFlags = 2L;
        }
        // Schedules executeBindings() for later instead of running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so this binding does not take the words through the generic
        // setter.
        return false;
    }
}
