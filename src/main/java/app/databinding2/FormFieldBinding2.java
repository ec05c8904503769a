package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * View holder for a form field with phone and email containers.
 */
public abstract class FormFieldBinding2 extends i2.f_2 {
   public static final int defaultTagIndex = 0;
   public final ElmerioEditText editText;
   public final ConstraintLayout emailContainer;
   public final ElmerioTextWithIconView errorIconText;
   public final ElmerioTextView hintView;
   public final ElmerioTextWithIconView helperIconText;
   public final ElmerioTextView labelView;
   public final ConstraintLayout phoneContainer;

   /**
    * The phone and email containers are the same type; they must be passed phone first.
    */
   public FormFieldBinding2(i2.b_2 bindingComponent, View root, ElmerioEditText editText, ConstraintLayout phoneContainer, ConstraintLayout emailContainer, ElmerioTextView labelView, ElmerioTextWithIconView errorIconText, ElmerioTextView hintView, ElmerioTextWithIconView helperIconText) {
      super(root, 0, bindingComponent);
      this.editText = editText;
      this.phoneContainer = phoneContainer;
      this.emailContainer = emailContainer;
      this.labelView = labelView;
      this.errorIconText = errorIconText;
      this.hintView = hintView;
      this.helperIconText = helperIconText;
   }
}
