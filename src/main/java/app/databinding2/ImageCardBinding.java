/*
 * Binds a card layout with an image, an icon view, two constraint layouts and two text views. It
 * extends CellUploadImageBinding, so it can fill slots typed as that class. The views are located
 * through ViewDataBinding.mapBindings, and the only work a pass does is rounding the image's
 * corners. invalidateAll sets bit 1, and executeBindings takes and clears the flags under the
 * lock, applying the radius when that bit was set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ImageCardBinding extends CellUploadImageBinding {
    /**
     * Maps four view ids to slots 2 through 5. The other slots are found through the views'
     * binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131364105, 2);
        viewIds.put(2131362934, 3);
        viewIds.put(2131364100, 4);
        viewIds.put(2131362874, 5);
    }

    public ImageCardBinding(DataBindingComponent dataBindingComponent, View view, ShapeableImageView cardImage, ElmerioIcons icons, ConstraintLayout container, ConstraintLayout contentLayout, ElmerioTextView titleText, ElmerioTextWithIconView subtitleText) {
        super(dataBindingComponent, view, cardImage, icons, container, contentLayout, titleText, subtitleText);
    }

    public ImageCardBinding(View root) {
        // 8 is the slot count, so indices run from 0 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }

    private ImageCardBinding(View root, Object[] bindings) {
        // Slot 1 becomes cardImage, 3 icons, 4 container, 5 contentLayout, 6 titleText and 7
        // subtitleText. A type mismatch throws ClassCastException here.
        super(null, root, (ShapeableImageView) bindings[1], (ElmerioIcons) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextWithIconView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        setRootTag(root);
        // Sets bit 1, so the corner radius is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized(this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if((l & 1) != 0L) {
            // Runs when bit 1 was set. invalidateAll stores exactly 1, so every full rebind
            // reapplies the 4.0f radius to cardImage.
            ViewBindingAdapters.setCornerRadius(this.cardImage, 4.0f, 0.0f, 0.0f);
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
