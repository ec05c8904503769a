/*
 * Abstract binding that holds direct references to four text views and a LanguageWords field, for
 * a concrete subclass to construct and bind.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class FourTextBinding2 extends ViewDataBinding {
   public static final int defaultTagIndex = 0;
   public final ElmerioTextView actionView;
   public LanguageWords mLanguageWords;
   public final ElmerioTextView subtitleView;
   public final ElmerioTextView titleView;
   public final ElmerioTextView valueView;

   public FourTextBinding2(DataBindingComponent bindingComponent, View root, ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView valueView, ElmerioTextView actionView) {
      // 0 observable local fields are tracked, so changes inside mLanguageWords are not picked up
      // automatically.
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.actionView = actionView;
   }
}
