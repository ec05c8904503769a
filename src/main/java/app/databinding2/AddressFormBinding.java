/*
 * Binds a layout holding a container, an icon, an edit text, a search icon and a text view, and
 * gives three of them shape backgrounds. The View-only constructor lets mapBindings gather the
 * views into an 8-slot array, passes them to the base class and calls invalidateAll, which sets
 * bit 0x1 and schedules a pass. executeBindings takes and clears the flags under the lock and
 * draws the backgrounds only when bit 0x1 was set.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.AppStyleConfig;

public final class AddressFormBinding extends BaseSearchBinding  {
    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362104, 4);
        VIEW_IDS.put(2131362227, 5);
    }

    public long dirtyFlags;

    public AddressFormBinding(View root, ConstraintLayout container, ShapeableImageView icon, ElmerioEditText searchInput,
            ElmerioIcons searchIcon, ElmerioTextView searchText, DataBindingComponent bindingComponent) {
        super(root, container, icon, searchInput, searchIcon, searchText, bindingComponent);
    }

    public AddressFormBinding(View root) {
        // 8 is the slot count, covering indexes 0 to 7 that the private constructor reads; the
        // null includes argument means no included layouts are mapped.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
    }

    private AddressFormBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[4], (ElmerioEditText) bindings[5], (ElmerioIcons) bindings[6], (ElmerioTextView) bindings[7], null);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The search icon takes the app style's base colour, while the edit text and container
            // below resolve their colours from resources through each view's own context.
            ViewBindingAdapters.setShapeBackground(this.searchIcon, AppStyleConfig.INSTANCE.getBaseColor(), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            ElmerioEditText searchInput = this.searchInput;
            ViewBindingAdapters.setShapeBackground(searchInput, ViewDataBinding.getColorFromResource(searchInput, 2131100976), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            ConstraintLayout container = this.container;
            ViewBindingAdapters.setShapeBackground(container, ViewDataBinding.getColorFromResource(container, 2131099886), 0f, 0, 8f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough here because 0x1 is the only bit this binding
            // checks; requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
