/*
 * Concrete binding for the gift options layout that fills the gift form's texts from
 * mLanguageWords and gives four input areas a shaped background. The one-argument constructor maps
 * the root's views into a 23-slot array, passes nineteen of them to the base form, keeps one more
 * as sendLaterTitle, clears the binding tags and requests a full rebind. executeBindings then
 * walks the words object down to strings, guarding each read against null, and writes them. Flag
 * 0x4 also redraws the backgrounds, and within this class only invalidateAll sets flags.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class GiftOptionsBinding extends GiftDetailsFormBinding  {

    // view ids and their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table fills slots 14 to 22. Slots 0 to 13 are not listed here, so mapBindings fills
        // them from the views' binding tags, and each of those fourteen views has its tag cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362550, 14);
        sViewsWithIds.put(2131362441, 15);
        sViewsWithIds.put(2131362922, 16);
        sViewsWithIds.put(2131362826, 17);
        sViewsWithIds.put(2131362444, 18);
        sViewsWithIds.put(2131364113, 19);
        sViewsWithIds.put(2131363587, 20);
        sViewsWithIds.put(2131363588, 21);
        sViewsWithIds.put(2131364102, 22);
    }
    public final ElmerioTextView sendLaterTitle;

    public GiftOptionsBinding(View root) {
        // 23 is the array length, slots 0 to 22. The two nulls mean no binding component and no
        // included layouts.
        this(root, ViewDataBinding.mapBindings(null, root, 23, null, sViewsWithIds));
    }
    private GiftOptionsBinding(View _root, Object[] bindings) {
        // Slot numbers follow mapBindings' numbering, not the parameter order. For example,
        // nameInput comes from slot 2 and mobileInput from slot 4, while giftOptionsLayout takes
        // slot 0.
        super(null, _root
            , (com.elmerio.views.widgets.ElmerioCheckBox) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.elmerio.features.store.productOptions.sections.DateTimeInputContainer) bindings[18]
            , (com.elmerio.views.widgets.ElmerioEditText) bindings[4]
            , (com.elmerio.views.PhoneNumberView) bindings[14]
            , (com.elmerio.views.widgets.ElmerioEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[7]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[3]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[5]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[11]
            , (com.elmerio.views.widgets.ElmerioTextWithIconView) bindings[22]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[9]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[13]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[19]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[1]
            );
        // These views were found through their binding tags. Setting the tags to null frees them
        // now that the views are held in fields.
        this.checkBox.setTag(null);
        this.giftOptionsLayout.setTag(null);
        this.countryLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.mobileInput.setTag(null);
        this.nameInput.setTag(null);
        // sendLaterTitle is not a base field, so it can only be assigned here, after super
        // returns. Slot 8 is the one slot from 0 to 13 not passed to the base constructor.
        this.sendLaterTitle = (com.elmerio.views.widgets.ElmerioTextView) bindings[8];
        this.sendLaterTitle.setTag(null);
        this.titleText.setTag(null);
        this.receiverNameText.setTag(null);
        this.mobileText.setTag(null);
        this.cityText.setTag(null);
        this.countryText.setTag(null);
        this.chooseDateField.setTag(null);
        this.senderLabel.setTag(null);
        // Connects this binding to the root; this must happen before invalidateAll() so the scheduled rebind
        // finds the binding.
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ors, replacing even the all-ones value from the field's
            // declaration with exactly 0x4. That single bit passes both the 0x6 text check and the
            // 0x4 background check.
            mDirtyFlags = 0x4L;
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
            // All tests below read this local snapshot. An invalidateAll arriving mid-pass writes
            // mDirtyFlags again and so triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one words object even if the field is
        // reassigned meanwhile.
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        // Every string starts null and stays null when the words object or any level on its path
        // is null. For example, if getBlocks() returns null, all nine buyAsGift strings stay null,
        // while the choose hint can still come from common.elements.
        java.lang.String languageWordsBlocksBuyAsGiftSendLater = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsBlocksBuyAsGift = null;
        com.elmerio.models.LanguageWords.CommonWords languageWordsCommon = null;
        com.elmerio.models.LanguageWords.BlocksWords languageWordsBlocks = null;
        java.lang.String languageWordsBlocksBuyAsGiftSenderName = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
        java.lang.String languageWordsBlocksBuyAsGiftSelectSendDateAndTime = null;
        java.lang.String languageWordsBlocksBuyAsGiftReceiverMobile = null;
        // This one comes from the common.elements map under "choose", not from buyAsGift, and is
        // used as a hint rather than as text.
        java.lang.String languageWordsCommonElementsChoose = null;
        java.lang.String languageWordsBlocksBuyAsGiftReceiverName = null;
        java.lang.String languageWordsBlocksBuyAsGiftCanNotEditOrderAfterSelectDate = null;
        java.lang.String languageWordsBlocksBuyAsGiftReceiverCity = null;
        java.lang.String languageWordsBlocksBuyAsGiftReceiverCountry = null;

        // the texts are rebound on 0x2 or on the full rebind (0x4) requested by invalidateAll()
        if ((dirtyFlags & 0x6L) != 0) {

                // read languageWords.common
                languageWordsCommon = (languageWords) != (null) ? (languageWords.getCommon()) : (com.elmerio.models.LanguageWords.CommonWords)null;
                // read languageWords.blocks
                languageWordsBlocks = (languageWords) != (null) ? (languageWords.getBlocks()) : (com.elmerio.models.LanguageWords.BlocksWords)null;
                // read languageWords.common.elements
                languageWordsCommonElements = (languageWordsCommon) != (null) ? (languageWordsCommon.getElements()) : (com.elmerio.models.LanguageWords.ElmerioHashMap)null;
                // read languageWords.blocks.buyAsGift
                languageWordsBlocksBuyAsGift = (languageWordsBlocks) != (null) ? (languageWordsBlocks.getBuyAsGift()) : (com.elmerio.models.LanguageWords.ElmerioHashMap)null;
                // read languageWords.common.elements.choose
                languageWordsCommonElementsChoose = (languageWordsCommonElements) != (null) ? (languageWordsCommonElements.get("choose")) : (java.lang.String)null;

                // read languageWords.blocks.buyAsGift.senderName
                languageWordsBlocksBuyAsGiftSenderName = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("sender_name")) : (java.lang.String)null;
                // read languageWords.blocks.buyAsGift.selectSendDateAndTime
                languageWordsBlocksBuyAsGiftSelectSendDateAndTime = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("select_send_date_and_time")) : (java.lang.String)null;
                // read languageWords.blocks.buyAsGift.receiverMobile
                languageWordsBlocksBuyAsGiftReceiverMobile = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("receiver_mobile")) : (java.lang.String)null;
                // read languageWords.blocks.buyAsGift.receiverName
                languageWordsBlocksBuyAsGiftReceiverName = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("receiver_name")) : (java.lang.String)null;
                // read languageWords.blocks.buyAsGift.canNotEditOrderAfterSelectDate
                languageWordsBlocksBuyAsGiftCanNotEditOrderAfterSelectDate = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("can_not_edit_order_after_select_date")) : (java.lang.String)null;
                // read languageWords.blocks.buyAsGift.receiverCity
                languageWordsBlocksBuyAsGiftReceiverCity = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("receiver_city")) : (java.lang.String)null;
                // read languageWords.blocks.buyAsGift.receiverCountry
                languageWordsBlocksBuyAsGiftReceiverCountry = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("receiver_country")) : (java.lang.String)null;
                // read languageWords.blocks.buyAsGift.sendLater
                languageWordsBlocksBuyAsGiftSendLater = (languageWordsBlocksBuyAsGift) != (null) ? (languageWordsBlocksBuyAsGift.get("send_later")) : (java.lang.String)null;
        }
        // Example: right after the constructor, dirtyFlags is 0x4, and 0x4 & 0x6 = 0x4, which is
        // nonzero. So this block and the background block both run on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The checkbox label is the send_later words.
            TextViewBindingAdapter.setText(this.checkBox, languageWordsBlocksBuyAsGiftSendLater);
            TextViewBindingAdapter.setText(this.countryText, languageWordsBlocksBuyAsGiftReceiverCountry);
            // The choose word goes to the date field's hint, not its text, so it shows only while
            // the field has no text of its own.
            this.chooseDateField.setHint(languageWordsCommonElementsChoose);
            TextViewBindingAdapter.setText(this.senderLabel, languageWordsBlocksBuyAsGiftSenderName);
            // sendLaterTitle shows the can_not_edit_order_after_select_date words, not the
            // send_later ones.
            TextViewBindingAdapter.setText(this.sendLaterTitle, languageWordsBlocksBuyAsGiftCanNotEditOrderAfterSelectDate);
            TextViewBindingAdapter.setText(this.titleText, languageWordsBlocksBuyAsGiftSelectSendDateAndTime);
            TextViewBindingAdapter.setText(this.receiverNameText, languageWordsBlocksBuyAsGiftReceiverName);
            TextViewBindingAdapter.setText(this.mobileText, languageWordsBlocksBuyAsGiftReceiverMobile);
            TextViewBindingAdapter.setText(this.cityText, languageWordsBlocksBuyAsGiftReceiverCity);
        }
        // The backgrounds depend on no variable, so only the full-rebind bit 0x4 redraws them. A
        // pass whose flags hold only 0x2 skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // Colors are resolved from resource ids through each view's context on every full
            // rebind. The four calls pass identical arguments, so changing the look of one input
            // area means changing all four.
            ViewBindingAdapters.setShapeBackground(this.countryLayout,
                ViewDataBinding.getColorFromResource(this.countryLayout, 2131100976),
                1.0f, ViewDataBinding.getColorFromResource(this.countryLayout, 2131099825), 8.0f,
                0.0f, 0.0f, 0.0f, 0.0f
            );
            ViewBindingAdapters.setShapeBackground(this.cityLayout,
                ViewDataBinding.getColorFromResource(this.cityLayout, 2131100976),
                1.0f, ViewDataBinding.getColorFromResource(this.cityLayout, 2131099825), 8.0f,
                0.0f, 0.0f, 0.0f, 0.0f
            );
            ViewBindingAdapters.setShapeBackground(this.mobileInput,
                ViewDataBinding.getColorFromResource(this.mobileInput, 2131100976),
                1.0f, ViewDataBinding.getColorFromResource(this.mobileInput, 2131099825), 8.0f,
                0.0f, 0.0f, 0.0f, 0.0f
            );
            ViewBindingAdapters.setShapeBackground(this.nameInput,
                ViewDataBinding.getColorFromResource(this.nameInput, 2131100976),
                1.0f, ViewDataBinding.getColorFromResource(this.nameInput, 2131099825), 8.0f,
                0.0f, 0.0f, 0.0f, 0.0f
            );
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the words cannot arrive through setVariable; they go in
        // through mLanguageWords.
        return false;
    }
}
