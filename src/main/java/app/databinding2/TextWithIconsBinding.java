/*
 * View binding, with no dirty flags and no rebind cycle, for the text_with_icons layout. inflate
 * creates the view tree and hands it to bind. bind looks up the two required child items by ID and
 * throws when either is absent, then wraps them with the root. The resulting object only holds
 * these three view references.
 */
package app.databinding2;

import com.elmerio.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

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
    // Returns the root ConstraintLayout that bind cast and stored.
    return rootView;
  }

  public static TextWithIconsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextWithIconsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.text_with_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run on both paths, attached or not.
    return bind(root);
  }

  /** Finds the views of the text_with_icons layout under rootView. */
  public static TextWithIconsBinding bind(View rootView) {
    // The search covers only views under rootView.
    ElmerioTextWithIconView firstItem = ViewBindings.findChildViewById(rootView, R.id.firstItem);
    if (firstItem == null) {
      // The exception carries the resource name of the absent ID, so a layout that drops or
      // renames a view fails here at bind time.
      throw missing(rootView, R.id.firstItem);
    }
    ElmerioTextWithIconView secondItem = ViewBindings.findChildViewById(rootView, R.id.secondItem);
    if (secondItem == null) {
      throw missing(rootView, R.id.secondItem);
    }
    // The layout root must be a ConstraintLayout; any other root type throws a ClassCastException.
    return new TextWithIconsBinding((ConstraintLayout) rootView, firstItem, secondItem);
  }

  private static NullPointerException missing(View rootView, int id) {
    // Builds the exception without throwing it, so callers write throw missing(...) and the
    // compiler sees that the branch ends.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
