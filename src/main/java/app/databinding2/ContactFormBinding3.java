/*
 * Abstract binding for a contact form. It holds final references to email and phone inputs, an
 * avatar, three texts and a submit button, plus a nullable languageWords slot. A subclass passes
 * the views in through the constructor, which stores each one once.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactFormBinding3 extends ViewDataBinding {
  /**
   * This class never sets this field. It stays null until a subclass or caller assigns it, so
   * anything that reads it must handle null.
   */
  @Nullable
  public LanguageWords languageWords;

  @NonNull
  public final EmailView emailView;

  @NonNull
  public final PhoneNumberView phoneView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ElmerioTextView titleText;

  @NonNull
  public final ElmerioTextView subtitleText;

  @NonNull
  public final ElmerioButtonView submitButton;

  @NonNull
  public final ElmerioTextView footerText;

  /**
   * Argument order must match the field list; several ElmerioTextView arguments share a type.
   */
  public ContactFormBinding3(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
      @NonNull final EmailView emailView,
      @NonNull final PhoneNumberView phoneView, @NonNull final ShapeableImageView avatarImage,
      @NonNull final ElmerioTextView titleText, @NonNull final ElmerioTextView subtitleText,
      @NonNull final ElmerioButtonView submitButton, @NonNull final ElmerioTextView footerText) {
    // The 0 is the local field count, so this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.emailView = emailView;
    this.phoneView = phoneView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.footerText = footerText;
  }

  public static final int NONE = 0;
}
