/*
 * Binds the phone verification screen. Language words supply the submit button label and the
 * caption text, and fixed shape backgrounds are drawn on the phone field and the caption.
 * setLanguageWords stores the words, raises bit 1 and schedules a rebind, while invalidateAll
 * raises bit 2. executeBindings takes and clears the bits under the lock, re-reads both texts when
 * either bit is set, and redraws the backgrounds only for bit 2.
 */
package app.databinding2;

import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.chaos.view.PinView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OtpVerificationBinding2 extends OtpVerificationBinding {

    /**
     * Maps a single view id to slot 4, which becomes the button passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LanguageWords words = this.mLanguageWords;
        // After setLanguageWords alone the flags are 1. Then 1 & 3 sets both texts, while 1 & 2 is
        // 0 and the backgrounds are left as they are.
        long wordsChanged = flags & 3L;
        String buttonText = null;
        String messageText;
        if (wordsChanged != 0L) {
            LanguageWords.CommonWords common;
            LanguageWords.MobileApp mobileApp;
            // A null words object, a null common or mobileApp section, or a null map leaves the
            // matching text null, and that null is still written to the view.
            if (words != null) {
                common = words.getCommon();
                mobileApp = words.getMobileApp();
            } else {
                mobileApp = null;
                common = null;
            }

            LanguageWords.ElmerioHashMap elements;
            if (common != null) {
                elements = common.getElements();
            } else {
                elements = null;
            }

            LanguageWords.ElmerioHashMap strings;
            if (mobileApp != null) {
                strings = mobileApp.getStrings();
            } else {
                strings = null;
            }

            buttonText = elements != null ? elements.get("ok") : null;
            messageText = strings != null ? strings.get("force_inter_phone_number") : null;
        } else {
            messageText = null;
        }

        if (wordsChanged != 0L) {
            ViewBindingAdapters.setText(this.submitButton, buttonText);
            TextViewBindingAdapter.setText(this.caption, messageText);
        }

        if ((flags & 2L) != 0L) {
            PhoneNumberView phoneView = this.phoneField;
            // The phone field takes its color from a resource. The caption calls
            // ViewExtensionsKtKt.getPrimaryColor() during the pass, so each full rebind uses the
            // value current at that moment.
            ViewBindingAdapters.setShapeBackground(phoneView, ViewDataBinding.getColorFromResource(phoneView, 2131099886), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setShapeBackground(this.caption, ViewExtensionsKtKt.getPrimaryColor(), 0.0F, 0, 0.0F, 16.0F, 16.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public void setLanguageWords(LanguageWords languageWords) {
        // The field is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new words.
        this.mLanguageWords = languageWords;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets bit 2, the full-rebind bit. Mask 3 then also re-applies the texts.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public OtpVerificationBinding2(DataBindingComponent bindingComponent, View view, ElmerioButtonView verifyButton, PhoneNumberView loginPhoneEt, PinView pinView, ElmerioTextView otpRequestAgain) {
        super(bindingComponent, view, verifyButton, loginPhoneEt, pinView, otpRequestAgain);
    }

    public OtpVerificationBinding2(View root) {
        // Asks mapBindings for eight slots: slot 4 comes from the id map, and slots 5 to 7 carry
        // the other three views passed to the superclass.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private OtpVerificationBinding2(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[4], (PhoneNumberView) bindings[5], (PinView) bindings[6], (ElmerioTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363255, 4);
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
