/*
 * View binding for the frame_list layout, with no data-binding passes: inflate loads the layout,
 * and bind looks up the RecyclerView by R.id.list and keeps it with the root cast to FrameLayout.
 */
package app.databinding2;

import com.elmerio.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameListBinding  implements ViewBinding {
  @NonNull
  public final FrameLayout  rootView;

  @NonNull
public final RecyclerView list;

  public FrameListBinding(@NonNull FrameLayout  rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static FrameListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView afterwards, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of the frame_list layout under rootView. */
  public static FrameListBinding bind(View rootView) {
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      throw missing(rootView, R.id.list);
    }
    // The cast throws ClassCastException if rootView is not a FrameLayout.
    return new FrameListBinding((FrameLayout) rootView, list);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName turns the numeric id into its resource name for the message.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
