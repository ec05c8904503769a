package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Plain view binding: fixed references to two items, with no dirty flags or rebinding.
 */
public final class TextWithIconsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

  public final ElmerioTextWithIconView firstItem;

  public final ElmerioTextWithIconView secondItem;

  public TextWithIconsBinding(ConstraintLayout rootView,
      ElmerioTextWithIconView firstItem, ElmerioTextWithIconView secondItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  public final View getRoot() {
    // Returns the ConstraintLayout passed in, which is the root of the layout.
    return rootView;
  }

}
