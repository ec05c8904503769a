/*
 * Abstract base collecting ten views from a concrete subclass, including a nested
 * MaintenanceBinding kept in the state field. All fields are public final and set once in the
 * constructor, after the root is registered with ViewDataBinding with zero observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import viewbinding.MaintenanceBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
  public static final int NONE = 0;

  public final ElmerioIcons centerIcon;

  public final ConstraintLayout container;

  public final ElmerioIcons endIcon;

  public final LinearLayout footer;

  public final ImageView image;

  public final LinearProgressIndicator progress;

  /**
   * state holds another binding object rather than a View, so the views inside it are reached
   * through that binding.
   */
  public final MaintenanceBinding state;

  public final ElmerioIcons startIcon;

  public final ElmerioTextView title;

  public final Toolbar toolbar;

  /**
   * The three ElmerioIcons arrive first, as centerIcon, endIcon and startIcon. Only their
   * positions tell them apart, so a subclass must keep this order, and likewise for the later
   * arguments.
   */
  public ToolbarBinding2(DataBindingComponent _bindingComponent, View _root,
      ElmerioIcons centerIcon, ElmerioIcons endIcon, ElmerioIcons startIcon, ImageView image,
      ConstraintLayout container, MaintenanceBinding state, LinearProgressIndicator progress,
      Toolbar toolbar, LinearLayout footer, ElmerioTextView title) {
    super(_bindingComponent, _root, 0);
    this.centerIcon = centerIcon;
    this.container = container;
    this.endIcon = endIcon;
    this.footer = footer;
    this.image = image;
    this.progress = progress;
    this.state = state;
    this.startIcon = startIcon;
    this.title = title;
    this.toolbar = toolbar;
  }
}
