/*
 * Binding for a product card that only styles its views. The root constructor maps views from the
 * tree, passes slots 0 and 7 to 13 to BaseProductCardBinding, tags the root and calls
 * invalidateAll. executeBindings then takes the dirty flags and, when bit 0x1 is present, sets
 * shape backgrounds on six views and a corner radius on the image. Colours are read from resources
 * through each view's context. There are no variables, so within this class only invalidateAll
 * starts a pass.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Product card binding. Its only work is to apply fixed shape backgrounds once, after invalidateAll sets bit
 * 0x1.
 */
public final class ProductCardBinding7 extends BaseProductCardBinding  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids map to slots 7 to 25; slots 1 to 6 are not in this table, so any view there must
        // come from a tag.
        viewIds.put(2131364061, 7);
        viewIds.put(2131362397, 8);
        viewIds.put(2131363860, 9);
        viewIds.put(2131364050, 10);
        viewIds.put(2131364143, 11);
        viewIds.put(2131364187, 12);
        viewIds.put(2131362111, 13);
        viewIds.put(2131363572, 14);
        viewIds.put(2131362505, 15);
        viewIds.put(2131364062, 16);
        viewIds.put(2131364060, 17);
        viewIds.put(2131362993, 18);
        viewIds.put(2131363353, 19);
        viewIds.put(2131363356, 20);
        viewIds.put(2131364169, 21);
        viewIds.put(2131363290, 22);
        viewIds.put(2131362673, 23);
        viewIds.put(2131364191, 24);
        viewIds.put(2131364176, 25);
    }

    // variables
    public long mDirtyFlags;

    public ProductCardBinding7(DataBindingComponent objectBindingComponent,
                               View rootView,
                               ElmerioIcons actionsButton,
                               ConstraintLayout extendedOptions,
                               ShapeableImageView image,
                               View overLayView,
                               ConstraintLayout root,
                               TagView shortDescription,
                               ElmerioTextView title,
                               ElmerioTextWithIconView view) {

            super(objectBindingComponent, rootView, actionsButton, extendedOptions, image, overLayView, root, shortDescription, title, view);
    }

    public ProductCardBinding7(View root) {
        // 26 slots cover index 0, the root, up to 25, the highest slot in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 26, null, viewIds));
    }

    private ProductCardBinding7(View root, Object[] bindings) {
        // Slot 0, the root view, is also stored as the root ConstraintLayout field, so the layout
        // root must be a ConstraintLayout; slots 7 to 13 fill the other seven views in argument
        // order.
        super(null, root, (ElmerioIcons) bindings[7], (ConstraintLayout) bindings[8], (ShapeableImageView) bindings[9], (View) bindings[10], (ConstraintLayout) bindings[0], (TagView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextWithIconView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending bind; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a invalidateAll that lands during the apply is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these styles run once per full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
                // Here the first colour argument is 0x0 and only the later colour comes from a
                // resource, the same pattern as view; extendedOptions and root read both colours
                // from resources.
                ViewBindingAdapters.setShapeBackground(this.actionsButton, 0x0, 1.5f, ViewDataBinding.getColorFromResource(this.actionsButton, 2131100935), 120.0f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.extendedOptions, ViewDataBinding.getColorFromResource(this.extendedOptions, 2131100976), 1.5f, ViewDataBinding.getColorFromResource(this.extendedOptions, 2131099884), 8.0f, 0f, 0f, 0f, 0f);
                // The image gets its rounding through setCornerRadius with 8.0f, the value also
                // passed to extendedOptions and root.
                ViewBindingAdapters.setCornerRadius(this.image, 8.0f, 0f, 0f);
                // root and extendedOptions share the second colour resource and the 1.5f and 8.0f
                // values; root's first colour resource is the one shortDescription also uses.
                ViewBindingAdapters.setShapeBackground(this.root, ViewDataBinding.getColorFromResource(this.root, 2131099887), 1.5f, ViewDataBinding.getColorFromResource(this.root, 2131099884), 8.0f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.shortDescription, ViewDataBinding.getColorFromResource(this.shortDescription, 2131099887), 0f, 0x0, 120.0f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.title, ViewDataBinding.getColorFromResource(this.title, 2131099884), 0f, 0x0, 120.0f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.view, 0x0, 1.5f, ViewDataBinding.getColorFromResource(this.view, 2131099797), 120.0f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so setVariable returns false for every call.
        return false;
    }
}
