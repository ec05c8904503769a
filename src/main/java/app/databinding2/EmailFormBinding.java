/*
 * Binds an email form: the title shows the mobile-app "email_edit" string, the submit button shows
 * the common "send" word, and the email view and button get shape backgrounds. The public View
 * constructor collects the views with mapBindings into an 11-slot array, passes them to the
 * superclass, tags the root and calls invalidateAll(). That sets dirty bit 2. The next
 * executeBindings() swaps the flags for 0 under the lock, looks the words up (mask 0x3), restyles
 * (mask 0x2) and then writes the texts (mask 0x3).
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EmailFormBinding extends ContactFormBinding3 {

    /**
     * Maps layout view ids to slots 4 to 8, which the private constructor casts into the email,
     * phone, avatar, title and subtitle views.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362848, 4);
        sViewIds.put(2131364009, 5);
        sViewIds.put(2131364151, 6);
        sViewIds.put(2131362545, 7);
        sViewIds.put(2131362111, 8);
    }

    public long dirtyFlags;

    public EmailFormBinding(DataBindingComponent bindingComponent, View root, EmailView emailView, PhoneNumberView phoneView, ShapeableImageView avatarImage, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioButtonView submitButton, ElmerioTextView footerText) {
        super(bindingComponent, root, emailView, phoneView, avatarImage, titleText,subtitleText, submitButton, footerText);
    }

    public EmailFormBinding(View root) {
        // 11 slots reach index 10, the highest slot read by the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewIds));
    }

    private EmailFormBinding(View root, Object[] bindings) {
        // The slot order must match sViewIds and the superclass parameter list; a mismatch fails
        // at the casts.
        super(null, root, (EmailView) bindings[4], (PhoneNumberView) bindings[5], (ShapeableImageView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioButtonView) bindings[9], (ElmerioTextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        // Stores this binding as the root's tag so the binding can be found from the view later.
        setRootTag(root);
        // Queues the first bind, so the texts and backgrounds appear without any outside call.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        // These stay null unless every lookup in their chain succeeds, and they are written as
        // null in that case.
        String commonWords$ElementsgetSend = null;
        String buttonText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords data = this.languageWords;
        // read languageWords.MobileApp
        LanguageWords.MobileApp mData = null;
        // read languageWords.CommonWords
        LanguageWords.CommonWords data2 = null;
        // read languageWords.MobileApp.Strings
        LanguageWords.ElmerioHashMap mDataStrings = null;
        // read languageWords.CommonWords.Elements
        LanguageWords.ElmerioHashMap data2Elements = null;
        // Bit 2 from invalidateAll() passes this test because 2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read languageWords.MobileApp
                mData = data.getMobileApp();
                // read languageWords.CommonWords
                data2 = data.getCommon();
            }
            if (mData != null) {
                // read languageWords.MobileApp.Strings
                mDataStrings = mData.getStrings();
            }
            if (data2 != null) {
                // read languageWords.CommonWords.Elements
                data2Elements = data2.getElements();
            }


            if (data2Elements != null) {
                // read languageWords.CommonWords.ElementsGet("send")
                commonWords$ElementsgetSend = data2Elements.get("send");
            }
            if (mDataStrings != null) {
                // read languageWords.MobileAppStringsGet("email_edit")
                buttonText = mDataStrings.get("email_edit");
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            EmailView emailViewView = this.emailView;
            // Both colors come from resources resolved against the email view.
            ViewBindingAdapters.setShapeBackground(emailViewView, getColorFromResource(emailView, 2131100976), 1.5f, getColorFromResource(emailView, 2131099825), 8f, 0f, 0f, 0f, 0f);
            // The submit button's fill is the app primary color.
            ViewBindingAdapters.setShapeBackground(submitButton, ViewExtensionsKtKt.getPrimaryColor(), 0.0f, 0, 8f, 0f, 0f, 0f, 0f);
        }
        // Uses the same mask as the lookup block, so texts are written only in a call that has
        // just read them, after the styles.
        if ((dirtyFlags & 0x3L) != 0) {
            ElmerioTextView titleTextView = this.titleText;
            TextViewBindingAdapter.setText(titleTextView, buttonText);
            // The button text goes through the app's own setText adapter, and the title through
            // the library adapter.
            ViewBindingAdapters.setText(submitButton, commonWords$ElementsgetSend);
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
                // Replaces any earlier bits with 2, which alone triggers all three blocks in
                // executeBindings().
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so the words are not taken through the generic setter.
        return false;
    }
}
