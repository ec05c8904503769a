/*
 * Maps the store home views from an inflated root into the fields of the base class and does no
 * data binding of its own. The root constructor runs mapBindings over 17 slots, clears the tags of
 * the two views found by tag, stores the binding on the root and calls invalidateAll, which sets
 * bit 1 and requests a rebind. executeBindings only clears the mask, so each pass leaves the views
 * untouched and hasPendingBindings turns false again.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.like.LikeButton;
import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import handlers.IncludedLayoutBinding;

public final class StoreHomeBinding extends StoreHomeBaseBinding {
    /**
     * View ids map to slots 2 to 15. Slots 0 and 16 come from binding tags, matching the two
     * setTag(null) calls in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131364219, 2);
        viewIdMap.put(2131362362, 3);
        viewIdMap.put(2131363539, 4);
        viewIdMap.put(2131363237, 5);
        viewIdMap.put(2131362225, 6);
        viewIdMap.put(2131363894, 7);
        viewIdMap.put(2131363514, 8);
        viewIdMap.put(2131362065, 9);
        viewIdMap.put(2131363818, 10);
        viewIdMap.put(2131362759, 11);
        viewIdMap.put(2131362820, 12);
        viewIdMap.put(2131364164, 13);
        viewIdMap.put(2131362226, 14);
        viewIdMap.put(2131362265, 15);
    }

    public long dirtyFlags;

    public StoreHomeBinding(DataBindingComponent bindingComponent, View v, AppAdsView appAdsView, AppBarLayout appBarLayout, LikeButton likeButton, LikeButton favoriteButton, ImageView bannerImage, ConstraintLayout contentLayout, ImageView logoImage, PagerIndicator pagerIndicator, RecyclerView productsList, RecyclerView categoriesList, Toolbar toolbar, ConstraintLayout headerLayout, ElmerioTextWithIconView titleView, ElmerioTextView subtitleView, View clickHandler) {
        // Stores the views as given without tagging the root or invalidating, so dirtyFlags stays
        // 0.
        super(bindingComponent, v, appAdsView, appBarLayout, likeButton, favoriteButton, bannerImage, contentLayout, logoImage, pagerIndicator, productsList, categoriesList, toolbar, headerLayout, titleView, subtitleView, clickHandler);
    }

    public StoreHomeBinding(View root) {
        // 17 slots, indexes 0 to 16, the highest being the click-handling view.
        this(root, ViewDataBinding.mapBindings(null, root, 17, null, viewIdMap));
    }

    private StoreHomeBinding(View root, Object[] bindings) {
        // Slot order follows the base constructor's parameter order. For example, slots 4 and 5 go
        // to likeButton and favoriteButton, and slots 10 and 11 go to productsList and
        // categoriesList, so a swapped index would bind the wrong view of the same type.
        super(null, root, (AppAdsView) bindings[2], (AppBarLayout) bindings[3], (LikeButton) bindings[4], (LikeButton) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[7], (ImageView) bindings[8], (PagerIndicator) bindings[9], (RecyclerView) bindings[10], (RecyclerView) bindings[11], (Toolbar) bindings[12], (ConstraintLayout) bindings[13], (ElmerioTextWithIconView) bindings[14], (ElmerioTextView) bindings[15], (View) bindings[16]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[16]).setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then queues a pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated: the pass only clears the mask under the lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 only marks the binding as pending; executeBindings tests no bit.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every variable id.
        return false;
    }
}
