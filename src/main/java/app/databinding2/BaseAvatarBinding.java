/*
 * Holds the views of an avatar row as final fields, so callers reach them without lookups. The
 * constructor forwards the binding component and root to ViewDataBinding with no observed fields.
 * It then stores nine views: an icon, a shapeable avatar image, a container and six text views.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseAvatarBinding extends ViewDataBinding {

  /**
   * Assigned 0 once in the static block; being final, it cannot change afterwards.
   */
  public static final int DEFAULT_VALUE;

  public final ImageView icon;

  public final ShapeableImageView avatar;

  public final ConstraintLayout container;

  public final ElmerioTextView titleView;

  public final ElmerioTextView subtitleView;

  public final ElmerioTextView priceView;

  public final ElmerioTextView detailView;

  public final ElmerioTextView statusView;

  public final ElmerioTextView actionView;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseAvatarBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon, ShapeableImageView avatar, ConstraintLayout container, ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView priceView, ElmerioTextView detailView, ElmerioTextView statusView, ElmerioTextView actionView) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.avatar = avatar;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.detailView = detailView;
    this.statusView = statusView;
    this.actionView = actionView;
  }
}
