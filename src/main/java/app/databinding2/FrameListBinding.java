package app.databinding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Plain view binding with no data or rebinding; it only holds the root frame and list.
 */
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
    // The root is returned as given; it is set once in the constructor.
    return rootView;
  }
}
