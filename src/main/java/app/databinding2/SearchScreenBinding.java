/*
 * Concrete binding for the custom toolbar layout. The constructor maps the tree into 17 slots,
 * passes slots 2 to 16 to the superclass (slot 16 wrapped in a ViewStubProxy) and registers itself
 * as the stub's containing binding. It then schedules a first pass. On bit 0x1 a pass gives the
 * notification counter a muted shape background. Every pass, whatever the flags, also flushes the
 * nested binding once the stub has been inflated. The dirty flag is guarded by the instance lock
 * and shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.store.search.views.CustomSearchView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewStubProxy;

public final class SearchScreenBinding extends SearchHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Every named view is found by ID into slots 2 to 16; the private constructor never reads
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnDownload, 3);
        sViewsWithIds.put(R.id.btnNotifications, 4);
        sViewsWithIds.put(R.id.btnSearch, 5);
        sViewsWithIds.put(R.id.btnShare, 6);
        sViewsWithIds.put(R.id.categoriesSearch, 7);
        sViewsWithIds.put(R.id.ivLogo, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbarBarrier, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.tvLocation, 12);
        sViewsWithIds.put(R.id.tvNotificationsCount, 13);
        sViewsWithIds.put(R.id.tvTile, 14);
        sViewsWithIds.put(R.id.viewSearch, 15);
        sViewsWithIds.put(R.id.component, 16);
    }

    /**
     * Takes the views directly, with no tree walk, tag clearing, stub registration or scheduled
     * pass.
     */
    public SearchScreenBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView backButton,
            ElmerioIcons searchIcon, ElmerioIcons cartIcon, ElmerioIcons wishlistIcon, ElmerioIcons menuIcon,
            CategoriesAndSearchView categoriesSearch, AppCompatImageView logo, Toolbar toolbar,
            Barrier barrier, ConstraintLayout container, ElmerioIcons closeIcon, ElmerioTextView titleText,
            ElmerioTextView subtitleText, CustomSearchView searchView, ViewStubProxy component) {
        super(bindingComponent, root, backButton, searchIcon, cartIcon, wishlistIcon, menuIcon, categoriesSearch, logo,
                toolbar, barrier, container, closeIcon, titleText, subtitleText, searchView, component);
    }

    public SearchScreenBinding(View root) {
        // 17 slots, because 16, the stub, is the highest index read.
        this(root, ViewDataBinding.mapBindings(null, root, 17, null, sViewsWithIds));
    }

    private SearchScreenBinding(View root, Object[] bindings) {
        // Slot 16 must be a ViewStub; it is wrapped so it can be inflated later while the binding
        // already holds a reference to it.
        super(null, root, (AppCompatImageView) bindings[2], (ElmerioIcons) bindings[3], (ElmerioIcons) bindings[4], (ElmerioIcons) bindings[5], (ElmerioIcons) bindings[6], (CategoriesAndSearchView) bindings[7], (AppCompatImageView) bindings[8], (Toolbar) bindings[9], (Barrier) bindings[10], (ConstraintLayout) bindings[11], (ElmerioIcons) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (CustomSearchView) bindings[15], new ViewStubProxy((ViewStub) bindings[16]));
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the superclass has stored component, which it needs. It ties any binding
        // created when the stub inflates to this one.
        this.component.setContainingBinding(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit tested, and it selects the counter background.
                mDirtyFlags = 0x1L;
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
            // Reading and clearing in one lock keeps a bit set by another thread during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The background is fixed, so it is applied only on passes after invalidateAll. A pass
        // with flags 0 still reaches the nested flush below.
        if ((dirtyFlags & 0x1L) != 0) {
            ElmerioTextView elmerioTextView = this.tvNotificationsCount;
            // Uses the muted_elmerio color with the numeric shape arguments shown.
            ViewBindingAdapters.setShapeBackground(elmerioTextView, getColorFromResource(elmerioTextView, R.color.muted_elmerio), (float) 0, 0, (float) 160, (float) 0, (float) 0, (float) 0, (float) 0);
        }

        // The nested binding is flushed on every pass, whatever the dirty flags.
        ViewDataBinding componentBinding = this.component.getBinding();
        // getBinding stays null until the stub inflates a layout that has its own binding, so
        // nothing is flushed before that.
        if (componentBinding != null) {
            componentBinding.executePendingBindings();
        }
    }

    /**
     * Starts at 0; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set here.
        return false;
    }
}
