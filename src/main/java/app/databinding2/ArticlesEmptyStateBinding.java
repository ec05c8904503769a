/*
 * Binds an empty-state screen layout. The constructor locates the views, clears their binding tags
 * and requests a first pass. executeBindings then copies a localized title from mWords into the
 * empty-state view and tints the loading animation. mDirtyFlags links the two steps: invalidateAll
 * sets the full-rebind bit, and each pass snapshots and clears the flags under the lock, then does
 * only the work whose bits are set. No observables or variables are handled, so onFieldChange and
 * setVariable always return false.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class ArticlesEmptyStateBinding extends ListStateBinding {
   /**
    * Maps each listed view id to its slot in the array that mapBindings fills. Slots 0 to 2 are
    * found by binding tag instead.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
    * pass can run.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131363772, 3);
      sViewsWithIds.put(2131363747, 4);
      sViewsWithIds.put(2131363519, 5);
   }

   public ArticlesEmptyStateBinding(View root) {
      // 6 is the slot count: three tagged views plus the three ids listed above.
      this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
   }

   // The views found in the layout, indexed as in sViewsWithIds.
   private ArticlesEmptyStateBinding(View root, Object[] bindings) {
      super(null, root, (EmptyStateView)bindings[2], (LottieAnimationView)bindings[1], (RecyclerView)bindings[5], (ElmerioSwipeToRefreshLayout)bindings[4], (TabLayout)bindings[3]);
      this.emptyStateView.setTag((String)null);
      this.loadingStateView.setTag((String)null);
      ((ConstraintLayout)bindings[0]).setTag((String)null);
      // setRootTag must run before invalidateAll, because invalidateAll schedules a rebind that reads the views attached here.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and zeroing the flags in one locked step means a flag set after this point
      // schedules a new pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      LanguageWords languageWords = this.mWords;
      // Bit 1 marks mWords as changed and bit 2 marks a full rebind; either one refreshes
      // the title.
      long languageDirty = 3L & dirtyFlags;
      String noArticlesText = null;
      if (languageDirty != 0L) {
         LanguageWords.PagesWords pages;
         // A null at any link (mWords, its pages, the blog categories map) leaves noArticlesText
         // null. The title is still set below, so it is cleared rather than kept.
         if (languageWords != null) {
            pages = languageWords.getPages();
         } else {
            pages = null;
         }
         LanguageWords.ElmerioHashMap blogCategories;
         if (pages != null) {
            blogCategories = pages.getBlogCategories();
         } else {
            blogCategories = null;
         }
         if (blogCategories != null) {
            noArticlesText = blogCategories.get("no_articles");
         }
      }
      if (languageDirty != 0L) {
         this.emptyStateView.setTextTitle(noArticlesText);
      }
      // Example: after invalidateAll the flags are 2, so the title (3 & 2 = 2) and the Lottie
      // colour both run. A flags value of 1 would refresh only the title.
      if ((dirtyFlags & 2L) != 0L) {
         ViewBindingAdapters.setLottieColor(this.loadingStateView);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Pending means any dirty bit is still set, which lasts from invalidateAll until
         // executeBindings zeroes the flags.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Only the full-rebind bit is set; requestRebind then schedules the pass that applies it.
         this.mDirtyFlags = 2L;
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
