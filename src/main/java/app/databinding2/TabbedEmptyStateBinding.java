/*
 * Binds a tabbed list screen with a loading animation, an empty state, a refreshable list and
 * tabs. Views are located by id or binding tag and passed to ListStateNewBinding. A pass then
 * tints the loading animation and gives the tab bar a flat shape background, both only on a full
 * rebind. The view-mapping constructor calls invalidateAll so that first pass happens; the
 * constructor taking ready views leaves nothing pending.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class TabbedEmptyStateBinding extends ListStateNewBinding {
   /**
    * Slots 3 to 5 come from view ids; slots 0, 6 and 7 are found by binding tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Unlike sibling bindings this starts at 0, so nothing is pending until invalidateAll sets bit 2.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131363747, 3);
      sViewsWithIds.put(2131363552, 4);
      sViewsWithIds.put(2131363218, 5);
   }

   public TabbedEmptyStateBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView lottieView, NewEmptyStateView emptyStateView, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, TabLayout tabLayout) {
      // Skips setRootTag and invalidateAll, so mDirtyFlags stays 0 and no first pass is requested.
      super(bindingComponent, root, lottieView, emptyStateView, recyclerView, refreshLayout, tabLayout);
   }

   public TabbedEmptyStateBinding(View root) {
      // 8 is the size of the slot array filled from the ids above and the tagged views.
      this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
   }

   private TabbedEmptyStateBinding(View root, Object[] bindings) {
      super(null, root, (LottieAnimationView) bindings[3], (NewEmptyStateView) bindings[4], (RecyclerView) bindings[5], (ElmerioSwipeToRefreshLayout) bindings[6], (TabLayout) bindings[7]);
      ((View) bindings[0]).setTag(null);
      ((View) bindings[6]).setTag(null);
      ((View) bindings[7]).setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are copied and zeroed together, so a concurrent invalidateAll is either seen
         // here or triggers another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Bit 2 is the full-rebind flag set by invalidateAll; both styling calls depend on no variable.
      if ((dirtyFlags & 2L) != 0L) {
         ViewBindingAdapters.setLottieColor(this.loadingStateView);
         TabLayout tabLayout = this.tabs;
         ViewBindingAdapters.setShapeBackground(tabLayout, ViewDataBinding.getColorFromResource(tabLayout, 2131100976), 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      // requestRebind schedules the pending pass, which V then applies.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables are declared, so every id is rejected.
      return false;
   }
}
