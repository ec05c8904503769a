/*
 * Binds the cart screen's view tree to CartBinding's eleven view fields and fills its empty-state
 * view with localized text. The View constructor maps views into an eleven-slot array, clears the
 * binding tags on emptyState and layoutMiddle, registers on the root and calls invalidateAll. Each
 * pass reads the inherited mWords, walks from its pages words to the cart words to get two
 * strings, and pushes them into emptyState.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elmerio.views.CartTotalView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EmptyCartBinding extends CartBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363747, 2);
    VIEW_IDS.put(2131362928, 3);
    VIEW_IDS.put(2131362391, 4);
    VIEW_IDS.put(2131363980, 5);
    VIEW_IDS.put(2131363341, 6);
    VIEW_IDS.put(2131363968, 7);
    VIEW_IDS.put(2131363522, 8);
    VIEW_IDS.put(2131362312, 9);
    VIEW_IDS.put(2131364230, 10);
  }

  public long dirtyFlags = -1L;

  public EmptyCartBinding(@NonNull View root) {
    // VIEW_IDS covers slots 2 to 10; slots 0 and 1 have no entry and are filled from binding tags.
    this(null, root, ViewDataBinding.mapBindings(null, root, 11, null, VIEW_IDS));
  }

  private EmptyCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (NewEmptyStateView) bindings[1], (CartTotalView) bindings[9]
        , (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3]
        , (CircularProgressIndicator) bindings[6], (RecyclerView) bindings[8], (ElmerioSwipeToRefreshLayout) bindings[2]
        , (ElmerioTextView) bindings[7], (ElmerioIcons) bindings[5], (View) bindings[10]);
    this.emptyState.setTag(null);
    this.layoutMiddle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 falls inside the mask 3 that executeBindings tests, so every reset re-applies
      // the empty-state texts.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long flags = 0;
  	java.lang.String emptyStateMessage=null;
  	java.lang.String emptyStateTitle=null;
  	com.elmerio.models.LanguageWords wordsCommon=null;
  	com.elmerio.models.LanguageWords.PagesWords wordsCommonPages=null;
  	com.elmerio.models.LanguageWords.ElmerioHashMap wordsCommonPagesCart=null;
    synchronized(this) {
      // Copying and clearing the flags under the lock means an invalidateAll that arrives during
      // the pass marks the binding dirty again instead of being lost.
      flags = dirtyFlags;
    	dirtyFlags = 0;
    }
    wordsCommon = mWords;
    // Any link of the chain may be null; a missing link leaves both strings null, and they are
    // still passed on. Example: words with no cart map give emptyState a null title and a null
    // message.
    if ((flags & 3)!= 0) {
        if (wordsCommon !=null) {
    	    wordsCommonPages = wordsCommon.getPages();
        }

        if (wordsCommonPages !=null) {
    	    wordsCommonPagesCart = wordsCommonPages.getCart();
        }

        if (wordsCommonPagesCart !=null) {
    	    emptyStateMessage = wordsCommonPagesCart.get("empty_cart_desc");
    	    emptyStateTitle = wordsCommonPagesCart.get("empty_cart");
        }
    }

    if ((flags & 3)!= 0) {
        this.emptyState.setTextMessage(emptyStateMessage);
        this.emptyState.setTextTitle(emptyStateTitle);
    }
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
