/*
 * Concrete binding for the product_list layout created by HomeSectionBinding.inflate. Its
 * constructor maps views into slots 3 to 13, passes them to HomeSectionBinding, tags the root and
 * calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then copies and
 * clears the flags and gives the image and container their shape backgrounds and the image a
 * corner radius. There are no variables to bind.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductListBinding extends HomeSectionBinding  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363033, 3);
        viewIds.put(2131362399, 4);
        viewIds.put(2131364061, 5);
        viewIds.put(2131364069, 6);
        viewIds.put(2131363549, 7);
        viewIds.put(2131363567, 8);
        viewIds.put(2131363525, 9);
        viewIds.put(2131363517, 10);
        viewIds.put(2131364071, 11);
        viewIds.put(2131364128, 12);
        viewIds.put(2131364051, 13);
    }

    // variables
    public long mDirtyFlags;

    public ProductListBinding(DataBindingComponent objectBindingComponent,
                              View rootView,
                              ShapeableImageView image,
                              ConstraintLayout container,
                              RecyclerView firstList,
                              RecyclerView footerList,
                              RecyclerView footerSubtitle,
                              RecyclerView footerTitle,
                              ElmerioTextView badgeText,
                              ElmerioTextView footerText,
                              ElmerioTextView subtitleText,
                              ElmerioTextView titleText,
                              ElmerioTextView footerSubtitle1) {

            // Arguments pass by position, not by name: footerList fills secondList, footerSubtitle
            // thirdList, footerTitle fourthList, footerText subtitleText, subtitleText footerText,
            // titleText moreText and footerSubtitle1 titleText.
            super(objectBindingComponent, rootView, image, container, firstList, footerList, footerSubtitle, footerTitle, badgeText, footerText, subtitleText, titleText, footerSubtitle1);
    }

    public ProductListBinding(View root) {
        // 14 slots, indexes 0 to 13; slot 0 is the root, whose tag is cleared below.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIds));
    }

    private ProductListBinding(View root, Object[] bindings) {
        // Slot 3 is the image, 4 the container, 5 to 8 the four lists and 9 to 13 the text views,
        // with slot 9 ending up in badgeText.
        super(null, root, (ShapeableImageView) bindings[3], (ConstraintLayout) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets, and executeBindings tests exactly that
                // bit.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once after each invalidateAll, using the same fill colour for the image and the container.
        if ((dirtyFlags & 0x1L) != 0) {
            // The image's shape call passes 0f where the container's passes 8.0f; the image gets
            // its rounding from the setCornerRadius call that follows.
            ViewBindingAdapters.setShapeBackground(this.image, ViewDataBinding.getColorFromResource(this.image, 2131099834), 0f, 0x0, 0f, 0f, 0f, 0f, 0f);
            ViewBindingAdapters.setCornerRadius(this.image, 8.0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.container, ViewDataBinding.getColorFromResource(this.container, 2131099834), 0f, 0x0, 8.0f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }
}
