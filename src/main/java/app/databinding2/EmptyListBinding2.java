package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public abstract class EmptyListBinding2 extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final LottieAnimationView animationView;
   /**
    * This is a plain field with no setter shown, so changing it does not by itself mark the
    * binding dirty.
    */
   public LanguageWords mLanguageWords;
   public final EmptyStateView emptyStateView;
   public final RecyclerView recyclerView;
   public final ElmerioSwipeToRefreshLayout refreshLayout;

   /**
    * The empty state view comes before the animation view, which differs from the field order.
    */
   public EmptyListBinding2(DataBindingComponent bindingComponent, View root, EmptyStateView emptyStateView, LottieAnimationView animationView, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout) {
      super(bindingComponent, root, 0);
      this.emptyStateView = emptyStateView;
      this.animationView = animationView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   public LanguageWords getLanguageWords() {
      return mLanguageWords;
   }

   /** Sets the words the empty state's title is read from; the binding applies them on its next pass. */
   public void setLanguageWords(LanguageWords languageWords) {
      mLanguageWords = languageWords;
      invalidateAll();
   }

   /** Inflates the empty_state2 layout (the list in its refresh layout, the empty state, the loading mark) and binds its views. */
   public static EmptyListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(com.elmerio.R.layout.empty_state2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new EmptyStateBinding2(root);
   }
}
