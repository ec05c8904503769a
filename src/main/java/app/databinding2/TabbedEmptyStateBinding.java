package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import adapters.ViewBindingAdapters;

public final class TabbedEmptyStateBinding extends ListStateNewBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Unlike sibling bindings this starts at 0, so nothing is pending until b0 sets bit 2.
    */
   public long mDirtyFlags;

   static {
      // Keys are layout view ids and values are slots in the bindings array; they must match the
      // view order passed to the constructor.
      sViewsWithIds.put(2131363747, 3);
      sViewsWithIds.put(2131363552, 4);
      sViewsWithIds.put(2131363218, 5);
   }

   public TabbedEmptyStateBinding(i2.b_2 bindingComponent, View root, LottieAnimationView lottieView, NewEmptyStateView emptyStateView, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, TabLayout tabLayout) {
      super(bindingComponent, root, lottieView, emptyStateView, recyclerView, refreshLayout, tabLayout);
   }

   @Override
   public final void V() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Bit 2 is the full-rebind flag set by b0; both styling calls depend on no variable.
      if ((dirtyFlags & 2L) != 0L) {
         ViewBindingAdapters.styleLottieView(this.lottieView);
         TabLayout tabLayout = this.tabLayout;
         // Only the fill colour is set; a zero stroke width and zero radii give an unbordered,
         // square background.
         ViewBindingAdapters.setShapeBackground(tabLayout, i2.f_2.Y(tabLayout, 2131100976), 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      }
   }

   @Override
   public final boolean Z() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void b0() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      // e0 schedules the pending pass, which V then applies.
      this.e0();
   }
}
