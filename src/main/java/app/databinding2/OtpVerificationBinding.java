package app.databinding2;

import android.view.View;

import com.chaos.view.PinView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base class for the phone and PIN entry screen, holding a submit button, phone field, PIN field
 * and caption.
 */
public abstract class OtpVerificationBinding extends i2.f_2 {

    public static final int LOCAL_FIELD_COUNT = 0;
    // variables
    public LanguageWords mLanguageWords;
    // views
    public final ElmerioButtonView submitButton;
    public final PhoneNumberView phoneField;
    public final PinView pinField;
    public final ElmerioTextView caption;

    public OtpVerificationBinding(i2.b_2 bindingComponent,
                                     View root,
                                     ElmerioButtonView submitButton,
                                     PhoneNumberView phoneField,
                                     PinView pinField,
                                     ElmerioTextView caption) { super(root, 0, bindingComponent);
        this.submitButton = submitButton;
        this.phoneField = phoneField;
        this.pinField = pinField;
        this.caption = caption;
    }
}
