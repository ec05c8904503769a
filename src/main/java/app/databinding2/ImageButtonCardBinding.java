/*
 * Abstract binding for the card_button2 layout, holding an action button, an image, a linear
 * container and two texts. Its inflate methods build the concrete CardButtonBinding2. The root is
 * inflated unattached and added to the parent afterwards only when asked.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final ElmerioButtonView actionButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ElmerioTextView labelText;

  @NonNull
  public final ElmerioTextView valueText;

  public ImageButtonCardBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final ElmerioButtonView actionButton,
      @NonNull final ShapeableImageView imageView, @NonNull final LinearLayout containerLayout,
      @NonNull final ElmerioTextView labelText, @NonNull final ElmerioTextView valueText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public static final int NONE = 0;

  /** Inflates the card_button2 layout and binds its views. */
  public static ImageButtonCardBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is skipped and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  public static ImageButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false stops the inflater from attaching the root. A non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.card_button2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The concrete constructor maps the views, sets the root tag and requests the first rebind.
    return new CardButtonBinding2(root);
  }
}
