/*
 * Abstract binding for the profile_card2 layout. It keeps sixteen views of a card: an icon, three
 * images, four constraint layouts, six texts and two text-with-icon views. Its inflate methods
 * create the concrete ProfileCardBinding2. Inflation is always unattached, with an optional
 * addView to the parent afterwards.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final ElmerioIcons iconView;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ElmerioTextView titleText;

  @NonNull
  public final ElmerioTextView subtitleText;

  @NonNull
  public final ElmerioTextView captionText;

  @NonNull
  public final ElmerioTextWithIconView priceWithIcon;

  @NonNull
  public final ElmerioTextView detailText;

  @NonNull
  public final ElmerioTextView extraText;

  @NonNull
  public final ElmerioTextView footerText;

  @NonNull
  public final ElmerioTextWithIconView badgeWithIcon;

  /**
   * layoutBottom is the last argument, after badgeWithIcon, even though its field sits with the
   * other layouts. All arguments are positional and the six ElmerioTextViews share a type, so
   * order mistakes still compile.
   */
  public ProfileCardBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final ElmerioIcons iconView,
      @NonNull final AppCompatImageView imageStart, @NonNull final ShapeableImageView avatarImage,
      @NonNull final AppCompatImageView imageEnd, @NonNull final ConstraintLayout layoutStart,
      @NonNull final ConstraintLayout layoutCenter, @NonNull final ConstraintLayout layoutEnd,
      @NonNull final ElmerioTextView titleText, @NonNull final ElmerioTextView subtitleText,
      @NonNull final ElmerioTextView captionText,
      @NonNull final ElmerioTextWithIconView priceWithIcon, @NonNull final ElmerioTextView detailText,
      @NonNull final ElmerioTextView extraText, @NonNull final ElmerioTextView footerText,
      @NonNull final ElmerioTextWithIconView badgeWithIcon,
      @NonNull final ConstraintLayout layoutBottom) {
    // A local field count of 0 means nothing in this binding is observed for changes.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.imageStart = imageStart;
    this.avatarImage = avatarImage;
    this.imageEnd = imageEnd;
    this.layoutStart = layoutStart;
    this.layoutCenter = layoutCenter;
    this.layoutEnd = layoutEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.priceWithIcon = priceWithIcon;
    this.detailText = detailText;
    this.extraText = extraText;
    this.footerText = footerText;
    this.badgeWithIcon = badgeWithIcon;
    // Each field is final and set exactly once, here.
    this.layoutBottom = layoutBottom;
  }

  public static final int NONE = 0;

  /** Inflates the profile_card2 layout and binds its views. */
  public static ProfileCardBinding inflate(LayoutInflater inflater) {
    // A null parent and false skip addView and give the root no parent layout params when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.profile_card2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // ProfileCardBinding2 is returned typed as this base class. It wraps the same root the parent
    // may now contain.
    return new ProfileCardBinding2(root);
  }
}
