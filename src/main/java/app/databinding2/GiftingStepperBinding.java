/*
 * Binds the sheet_gifting layout, whose two steps are included bindings that receive the same
 * language words. The root's views are mapped into fourteen slots, and invalidateAll then marks
 * this binding and both includes dirty and schedules a rebind. executeBindings takes a snapshot of
 * the flags, sets the next-step button text and the icon text background, passes the words to both
 * includes, and runs their pending bindings, so one pass updates all three. hasPendingBindings
 * stays true while any of the three has work left.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.GiftingStepper;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.util.ViewExtensionsKtKt;

public final class GiftingStepperBinding extends GiftingSectionBinding {

    /**
     * The view in slot 1 contains two included layouts, bound into slots 4 and 5 in the order of
     * the layout names.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                1,
                new String[]{"view_gift_information", "view_receiver_information"},
                new int[]{4, 5},
                new int[] {2131558952, 2131558967});
    }

    /**
     * Ids for slots 6 to 13; slots 1 to 3 are found by binding tag.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363820, 6);
        sViewIds.put(2131363818, 7);
        sViewIds.put(2131364166, 8);
        sViewIds.put(2131362828, 9);
        sViewIds.put(2131364239, 10);
        sViewIds.put(2131363139, 11);
        sViewIds.put(2131364226, 12);
        sViewIds.put(2131363732, 13);
    }

    public long dirtyFlags;

    public GiftingStepperBinding(
            DataBindingComponent component,
            View                     root,
            ElmerioTextWithIconView   iconText,
            ElmerioButtonView          actionButton,
            GiftInformationBinding  giftInfo,
            GiftDetailsFormBinding  receiverInfo,
            ElmerioIcons               icons,
            ConstraintLayout         container,
            MotionLayout             motionTop,
            MotionLayout             motionBottom,
            ElmerioTextView            labelText,
            View                     divider,
            GiftingStepper           stepper) {
        super(
                component, root, iconText, actionButton, giftInfo, receiverInfo,
                icons, container, motionTop, motionBottom, labelText, divider, stepper
        );
    }

    /** Maps the views of sheet_gifting: slots 2 and 3 by tag, 6 to 13 by id, the two steps as includes. */
    public GiftingStepperBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 14, sIncludes, sViewIds));
    }

    private GiftingStepperBinding(View root, Object[] bindings) {
        this(null, root, (ElmerioTextWithIconView) bindings[2], (ElmerioButtonView) bindings[3],
                (GiftInformationBinding) bindings[4], (GiftDetailsFormBinding) bindings[5], (ElmerioIcons) bindings[9],
                (ConstraintLayout) bindings[10], (MotionLayout) bindings[1], (MotionLayout) bindings[11],
                (ElmerioTextView) bindings[7], (View) bindings[12], (GiftingStepper) bindings[13]);
        // The steps stay without a containing binding: executeBindings runs their pending
        // bindings itself, which a containing binding would turn back into a rebind of this one.
        iconText.setTag(null);
        actionButton.setTag(null);
        motionTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The includes are invalidated before requestRebind, so the coming pass finds them dirty
        // and the executePendingBindings calls at its end rebind them.
        giftInfo.invalidateAll();
        receiverInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flag first under the lock, then each include, so pending
            // work in either step keeps the whole sheet pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (giftInfo.hasPendingBindings()) {
            return true;
        }
        if (receiverInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing in one locked block keeps any flag set while the views are
            // being bound for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read once, so the text lookup and both includes get the same words object even if the
        // field changes mid-pass.
        LanguageWords languageWords = words;

        String nextStepText = null;
        // With invalidateAll's value 8, 8 & 12 is 8, so the text is looked up; a null words,
        // blocks or buy-as-gift map leaves the text null.
        if ((dirty & 12L) != 0) {
            LanguageWords.BlocksWords blocks    = languageWords != null ? languageWords.getBlocks()  : null;
            LanguageWords.ElmerioHashMap buyAsGift = blocks        != null ? blocks.getBuyAsGift()      : null;
            nextStepText = buyAsGift != null ? buyAsGift.get("next_step") : null;
        }

        // Only a full invalidation with bit 8 set redraws the icon text background, because its
        // inputs are a color resource, the primary color and constants, not the words.
        if ((dirty & 8L) != 0) {
            ViewBindingAdapters.setShapeBackground(
                    iconText,
                    getColorFromResource(iconText, 2131100976),
                    1.5f,
                    ViewExtensionsKtKt.getPrimaryColor(),
                    8f,
                    0f, 0f, 0f, 0f
            );
        }

        if ((dirty & 12L) != 0) {
            ViewBindingAdapters.setText(actionButton, nextStepText);

            // Hand the words on to both included layouts and mark them for a rebind.
            GiftInformationBindingImpl giBinding = (GiftInformationBindingImpl) giftInfo;
            // The field is assigned and bit 2 raised before invalidateAll, so the include's next
            // pass reads these words; the cast requires giftInfo to be a
            // GiftInformationBindingImpl.
            giBinding.languageWords = languageWords;
            synchronized (giBinding) { giBinding.dirtyFlags |= 2L; }
            giBinding.notifyChange();
            giBinding.invalidateAll();

            // Same hand-off for the second step; receiverInfo must be a GiftOptionsBinding or the
            // cast throws ClassCastException.
            GiftOptionsBinding gdfBinding = (GiftOptionsBinding) receiverInfo;
            gdfBinding.mLanguageWords = languageWords;
            synchronized (gdfBinding) { gdfBinding.mDirtyFlags |= 2L; }
            gdfBinding.notifyChange();
            gdfBinding.invalidateAll();
        }

        // Runs on every pass, not only when the words change, so any work the includes have
        // pending is done within this call.
        giftInfo.executePendingBindings();
        receiverInfo.executePendingBindings();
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
