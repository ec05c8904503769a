/*
 * Binds a login screen: a tab layout, three images, an email view, a phone view, a logo, a
 * checkbox, a button and several text views, all located through ViewDataBinding.mapBindings.
 * executeBindings does two independent jobs, each gated by the dirty flags. While bit 1 or bit 2
 * is set, it fills six texts from words. While bit 2 is set, it paints shape backgrounds on the
 * tab layout, the email input and the logo. invalidateAll sets bit 2 alone, which triggers both
 * jobs. setVariable and onFieldChange accept nothing, so a new words value shows only after
 * invalidateAll.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioTextView;

public final class LoginFormBinding extends LoginFormBindingBase {
    /**
     * Maps ten view ids to slots 10 through 19. The lower slots are found through the views'
     * binding tags, which the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        LoginFormBinding.viewIds.put(2131362545, 10);
        LoginFormBinding.viewIds.put(2131362320, 11);
        LoginFormBinding.viewIds.put(2131364160, 12);
        LoginFormBinding.viewIds.put(2131362241, 13);
        LoginFormBinding.viewIds.put(2131363691, 14);
        LoginFormBinding.viewIds.put(2131362670, 15);
        LoginFormBinding.viewIds.put(2131362671, 16);
        LoginFormBinding.viewIds.put(2131362223, 17);
        LoginFormBinding.viewIds.put(2131362197, 18);
        LoginFormBinding.viewIds.put(2131362221, 19);
    }

    public LoginFormBinding(View view) {
        // 20 is the slot count, so valid indices run from 0 to 19.
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, LoginFormBinding.viewIds));
    }

    private LoginFormBinding(View view, Object[] result) {
        // type-checked here but not handed to the base binding
        // The guidelines and unboundText are cast so that a layout type mismatch fails here, but
        // they are not passed to super.
        // The argument order must match the base constructor; result indices follow the slot
        // table, for example 18, 19 and 17 for the three images.
        super(((DataBindingComponent)null), view, ((TabLayout)result[4]), ((ImageView)result[18]), ((ImageView)result[19]), ((ImageView)result[17]), ((ElmerioTextView)result[8]), ((ElmerioButtonView)result[7]), ((ElmerioCheckBox)result[11]), ((EmailView)result[5]), ((PhoneNumberView)result[10]), ((ShapeableImageView)result[1]), ((ConstraintLayout)result[14]), ((ElmerioTextView)result[6]), ((ElmerioTextView)result[9]), ((ElmerioTextView)result[3]), ((ElmerioTextView)result[12]), ((ElmerioTextView)result[2]));
        ElmerioTextView unboundText = (ElmerioTextView)result[13];
        Guideline guideline = (Guideline)result[15];
        Guideline secondGuideline = (Guideline)result[16];
        // Every bit is set here, but invalidateAll at the end of the constructor replaces the
        // value with 2 before any pass reads it.
        this.dirtyFlags = -1L;
        // These views were located by their binding tags. Clearing the tags once they are resolved
        // keeps them from being matched again.
        this.tabLayout.setTag(null);
        this.registrationTitle.setTag(null);
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        this.logoImage.setTag(null);
        ((ConstraintLayout)result[0]).setTag(null);
        this.errorText.setTag(null);
        this.loginWayText.setTag(null);
        this.signInCheckBox.setTag(null);
        this.welcomeText.setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long l;
        LanguageWords languageWords;
        LanguageWords.CommonWords langCommon;
        LanguageWords.ElmerioHashMap langCommonErrors;
        String langMobileAppWelcomeVisitor;
        LanguageWords.BlocksWords langBlocks;
        LanguageWords.ElmerioHashMap langMobileAppStrings;
        LanguageWords.MobileApp langMobileApp;
        String langCommonTitlesRegistration;
        String langBlocksHeaderLogin;
        String langMobileAppSignInMessage;
        String langCommonErrorsDataError;
        String langBlocksHeaderSelectLoginWay;
        synchronized(this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // words is read once, outside the lock. A value assigned during the pass is seen only by
        // the next pass.
        languageWords = this.words;
        langMobileAppSignInMessage = null;
        // Masks bits 1 and 2. After invalidateAll, l is 2, and 2 & 3 = 2, so the texts are
        // resolved and set.
        long wordsDirty = l & 3L;
        if(wordsDirty != 0L) {
            // With null words, or any null level of the nested lookup, every resolved string stays
            // null.
            if(languageWords != null) {
                langCommon = languageWords.getCommon();
                langMobileApp = languageWords.getMobileApp();
                langBlocks = languageWords.getBlocks();
            }
            else {
                langCommon = null;
                langMobileApp = null;
                langBlocks = null;
            }
            LanguageWords.ElmerioHashMap langCommonTitles = langCommon != null ? langCommon.getTitles() : null;
            langCommonErrors = langCommon != null ? langCommon.getErrors() : null;
            langMobileAppStrings = langMobileApp != null ? langMobileApp.getStrings() : null;
            LanguageWords.ElmerioHashMap langBlocksHeader = langBlocks != null ? langBlocks.getHeader() : null;
            // The keys are fixed strings; a missing key gives whatever ElmerioHashMap.get returns.
            langCommonTitlesRegistration = langCommonTitles != null ? langCommonTitles.get("registration") : null;
            langCommonErrorsDataError = langCommonErrors != null ? langCommonErrors.get("data_error") : null;
            langMobileAppWelcomeVisitor = langMobileAppStrings != null ? langMobileAppStrings.get("welcome_visitor") : null;
            langMobileAppSignInMessage = langMobileAppStrings != null ? langMobileAppStrings.get("sign_in_message") : null;
            langBlocksHeaderLogin = langBlocksHeader != null ? langBlocksHeader.get("login") : null;
            langBlocksHeaderSelectLoginWay = langBlocksHeader != null ? langBlocksHeader.get("select_login_way") : null;
        }
        else {
            // These nulls exist only to make the locals definitely assigned. The text setters
            // below use the same wordsDirty test, so the nulls are never written to views.
            langBlocksHeaderSelectLoginWay = null;
            langCommonTitlesRegistration = null;
            langCommonErrorsDataError = null;
            langMobileAppWelcomeVisitor = null;
            langBlocksHeaderLogin = null;
        }
        // Only bit 2 restyles the backgrounds. An l of 1 would refresh the texts but leave the
        // backgrounds alone.
        if((l & 2L) != 0L) {
            // Each color is read from a color resource through the view's own context.
            ViewBindingAdapters.setShapeBackground(this.tabLayout, ViewDataBinding.getColorFromResource(this.tabLayout, 2131099825), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            // Unlike the tab layout, the email input also gets a 1.5f value and a second resource
            // color.
            ViewBindingAdapters.setShapeBackground(this.emailInput, ViewDataBinding.getColorFromResource(this.emailInput, 2131100976), 1.5f, ViewDataBinding.getColorFromResource(this.emailInput, 2131099825), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.logoImage, 0, 1.5f, ViewDataBinding.getColorFromResource(this.logoImage, 2131099825), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Same mask as the resolution step, so the views receive exactly the strings just
        // computed.
        if(wordsDirty != 0L) {
            TextViewBindingAdapter.setText(this.registrationTitle, langCommonTitlesRegistration);
            // The button uses the app's own setText adapter, while the other texts use
            // TextViewBindingAdapter.setText.
            ViewBindingAdapters.setText(this.loginButton, langBlocksHeaderLogin);
            TextViewBindingAdapter.setText(this.errorText, langCommonErrorsDataError);
            TextViewBindingAdapter.setText(this.loginWayText, langBlocksHeaderSelectLoginWay);
            // The checkbox label comes from the mobile-app strings under sign_in_message.
            TextViewBindingAdapter.setText(this.signInCheckBox, langMobileAppSignInMessage);
            TextViewBindingAdapter.setText(this.welcomeText, langMobileAppWelcomeVisitor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone suffices: 2 & 3 and 2 & 2 are both nonzero, so one call refreshes the
            // texts and the backgrounds.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so words can only be assigned directly, followed by
        // invalidateAll.
        return false;
    }
}
