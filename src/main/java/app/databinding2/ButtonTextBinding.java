/*
 * Abstract binding for a layout with an action button and three text views. It holds direct
 * references to them plus a LanguageWords slot, and its inflate methods build the concrete
 * CommentReportBinding from the comment_report layout.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

   public ButtonTextBinding(View root, ElmerioButtonView actionButton, ElmerioTextView titleView, ElmerioTextView descriptionView, ElmerioTextView hintView, DataBindingComponent bindingComponent) {
      // 0 tells ViewDataBinding there are no observable local fields to track.
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.descriptionView = descriptionView;
      this.hintView = hintView;
   }

   /** Inflates the comment_report layout and binds its views. */
   public static ButtonTextBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is still passed so the root gets layout parameters from it, but attaching is
      // done by hand below. attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.comment_report, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new CommentReportBinding(root);
   }
}
