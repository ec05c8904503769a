/*
 * Abstract binding for a form field layout with an edit text, phone and email containers, a label,
 * a hint and two icon texts, keeping a direct reference to each view. Its inflate methods load the
 * edit_address layout and return the concrete EditAddressBinding built on the new root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class FormFieldBinding2 extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final ElmerioEditText editText;
   public final ConstraintLayout emailContainer;
   public final ElmerioTextWithIconView errorIconText;
   public final ElmerioTextView hintView;
   public final ElmerioTextWithIconView helperIconText;
   public final ElmerioTextView labelView;
   public final ConstraintLayout phoneContainer;

   public FormFieldBinding2(DataBindingComponent bindingComponent, View root, ElmerioEditText editText, ConstraintLayout phoneContainer, ConstraintLayout emailContainer, ElmerioTextView labelView, ElmerioTextWithIconView errorIconText, ElmerioTextView hintView, ElmerioTextWithIconView helperIconText) {
      // 0 local fields: this base registers nothing observable.
      super(bindingComponent, root, 0);
      this.editText = editText;
      this.phoneContainer = phoneContainer;
      this.emailContainer = emailContainer;
      this.labelView = labelView;
      this.errorIconText = errorIconText;
      this.hintView = hintView;
      this.helperIconText = helperIconText;
   }

   /** Inflates the edit_address layout and binds its views. */
   public static FormFieldBinding2 inflate(LayoutInflater inflater) {
      // With no parent, the root's layout parameters from the XML are not applied until it is
      // added elsewhere.
      return inflate(inflater, null, false);
   }

   public static FormFieldBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching and adds the root by hand only when attachToParent is true. A
      // true flag with a null parent throws at addView.
      View root = inflater.inflate(R.layout.edit_address, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new EditAddressBinding(root);
   }
}
