/*
 * Applies fixed shape backgrounds to a profile card: an outlined avatar and three filled panels.
 * The View constructor gathers 21 view slots via mapBindings, passes slots 5 to 20 to the
 * superclass in parameter order, clears the tags on slots 0 and 17 to 20, tags the root and calls
 * invalidateAll(). That sets bit 1. The next executeBindings() takes and zeroes the flags under
 * the lock and, if bit 1 was set, styles the four views. No variable or observed field is
 * accepted, so invalidateAll() is the only place in this class that marks work pending.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProfileCardBinding2 extends ProfileCardBinding {

    /**
     * Maps view ids to slots 5 to 16; slot 0 is the root, and slots 17 to 20 are the other views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363970, 5);
        sViewIds.put(2131364043, 6);
        sViewIds.put(2131362839, 7);
        sViewIds.put(2131362926, 8);
        sViewIds.put(2131362892, 9);
        sViewIds.put(2131363881, 10);
        sViewIds.put(2131363882, 11);
        sViewIds.put(2131364186, 12);
        sViewIds.put(2131362855, 13);
        sViewIds.put(2131364048, 14);
        sViewIds.put(2131364049, 15);
        sViewIds.put(2131363994, 16);
    }

    public long dirtyFlags;

    public ProfileCardBinding2(DataBindingComponent bindingComponent, View root, ElmerioIcons startIcon, AppCompatImageView imageStart, ShapeableImageView avatarImage, AppCompatImageView imageEnd, ConstraintLayout layoutStart, ConstraintLayout layoutCenter, ConstraintLayout layoutEnd, ElmerioTextView titleText, ElmerioTextView captionText, ElmerioTextView extraText, ElmerioTextWithIconView priceWithIcon, ElmerioTextView priceText, ElmerioTextView oldPriceText, ElmerioTextView noteText, ElmerioTextWithIconView badgeWithIcon, ConstraintLayout layoutBottom) {
        super(bindingComponent, root, startIcon, imageStart, avatarImage,  imageEnd, layoutStart, layoutCenter, layoutEnd, titleText, captionText, extraText, priceWithIcon, priceText, oldPriceText, noteText, badgeWithIcon, layoutBottom);
    }

    public ProfileCardBinding2(View root) {
        // 21 slots reach index 20, the last slot read.
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, sViewIds));
    }

    private ProfileCardBinding2(View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 7 is the avatar, slots 9 to 11 are the
        // start, center and end layouts, and slot 20 is the bottom layout.
        super(null, root, (ElmerioIcons) bindings[5], (AppCompatImageView) bindings[6], (ShapeableImageView) bindings[7], (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextWithIconView) bindings[15], (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[17], (ElmerioTextView) bindings[18], (ElmerioTextWithIconView) bindings[19], (ConstraintLayout) bindings[20]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        // Stores this binding as the root's tag so it can be found from the view.
        setRootTag(root);
        // Sets bit 1 so the first bind styles the card without any outside call.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        // Read and zeroed together, so an invalidateAll() that arrives during a bind leaves a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll(), so these styles are applied on a full rebind and never
        // partially.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeableImageView imageImageView = this.avatarImage;
            // The avatar passes 0 as the first color and a resource color as the second, with 4f
            // and no 8f value, unlike the panels.
            ViewBindingAdapters.setShapeBackground(imageImageView, 0, 4f, getColorFromResource(avatarImage, 2131099700), 0f, 0f, 0f, 0f, 0f);
            ConstraintLayout layoutViewStart = this.layoutStart;
            // The start, center and bottom panels share one fill resource and the 8f value.
            ViewBindingAdapters.setShapeBackground(layoutViewStart, getColorFromResource(layoutStart, 2131100976), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            ConstraintLayout layoutViewCenter = this.layoutCenter;
            ViewBindingAdapters.setShapeBackground(layoutViewCenter, getColorFromResource(layoutCenter, 2131100976), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            ConstraintLayout layoutViewEnd = this.layoutBottom;
            // The local named layoutViewEnd holds layoutBottom, so layoutEnd itself gets no
            // background here.
            ViewBindingAdapters.setShapeBackground(layoutViewEnd, getColorFromResource(layoutBottom, 2131100976), 0f, 0, 8f, 0f, 0f, 0f, 0f);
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
                // Replaces the mask with 1, the single bit executeBindings() tests.
                dirtyFlags = 1L;
        }
        // Requests a later bind rather than styling now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id; there is no data to take.
        return false;
    }
}
