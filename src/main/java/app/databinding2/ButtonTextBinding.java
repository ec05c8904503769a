package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final ElmerioButtonView actionButton;
   public LanguageWords mLanguageWords;
   public final ElmerioTextView descriptionView;
   public final ElmerioTextView hintView;
   public final ElmerioTextView titleView;

   /**
    * Unlike sibling bases, the binding component comes last here; it is still passed to the parent
    * with tag index 0.
    */
   public ButtonTextBinding(View root, ElmerioButtonView actionButton, ElmerioTextView titleView, ElmerioTextView descriptionView, ElmerioTextView hintView, DataBindingComponent bindingComponent) {
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.descriptionView = descriptionView;
      this.hintView = hintView;
   }
}
