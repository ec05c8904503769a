/*
 * Declares the views of a gift details form and a words field that subclasses read when binding
 * texts. The form covers receiver name, mobile, country and city sections, a send date area with a
 * date-time container, a checkbox, a phone number view and sender labels. Every view is a final
 * field assigned once in the constructor from positional parameters. The words field is public and
 * has no setter here.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class GiftDetailsFormBinding extends ViewDataBinding {
    
    /**
     * There is no setter, so after assigning this field a caller must call invalidateAll for the
     * texts to be written again. GiftOptionsBinding reads it only inside executeBindings.
     */
    public LanguageWords mLanguageWords;

    /**
     * Bound as a text view as well: GiftOptionsBinding writes the send-later words into it as its
     * label.
     */
    public final ElmerioCheckBox checkBox;

    public final ElmerioTextView chooseDateField;

    public final ConstraintLayout cityLayout;

    public final ElmerioTextView cityText;

    public final ConstraintLayout countryLayout;

    public final ElmerioTextView countryText;

    public final LinearLayoutCompat dateLayout;

    public final DateTimeInputContainer dateTimeContainer;

    public final ElmerioTextWithIconView firstIconText;

    public final ElmerioTextView giftLabel;

    public final LinearLayoutCompat giftOptionsLayout;

    public final ElmerioEditText mobileInput;

    public final ElmerioTextView mobileText;

    public final ElmerioEditText nameInput;

    public final PhoneNumberView phoneNumberView;

    public final ElmerioTextView receiverNameText;

    public final ElmerioTextView senderLabel;

    public final ConstraintLayout senderLayout;

    public final ElmerioTextView titleText;

    /**
     * Parameter order differs from field order; a subclass passing positional arguments must
     * follow this signature, or views of the same type, such as the many ElmerioTextView ones, get
     * swapped without any compile error.
     */
    public GiftDetailsFormBinding(DataBindingComponent _bindingComponent, View _root,
            ElmerioCheckBox checkBox, LinearLayoutCompat giftOptionsLayout, ConstraintLayout cityLayout,
            ConstraintLayout countryLayout, LinearLayoutCompat dateLayout,
            DateTimeInputContainer dateTimeContainer, ElmerioEditText mobileInput,
            PhoneNumberView phoneNumberView, ElmerioEditText nameInput, ConstraintLayout senderLayout,
            ElmerioTextView titleText, ElmerioTextView receiverNameText, ElmerioTextView mobileText,
            ElmerioTextView cityText, ElmerioTextWithIconView firstIconText, ElmerioTextView countryText,
            ElmerioTextView chooseDateField, ElmerioTextView giftLabel, ElmerioTextView senderLabel) {
        // There are nineteen view parameters, eight of them text views of one type. The body
        // assigns them in field order, not parameter order, so check the names when adding one.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.chooseDateField = chooseDateField;
        this.cityLayout = cityLayout;
        this.cityText = cityText;
        this.countryLayout = countryLayout;
        this.countryText = countryText;
        this.dateLayout = dateLayout;
        this.dateTimeContainer = dateTimeContainer;
        this.firstIconText = firstIconText;
        this.giftLabel = giftLabel;
        this.giftOptionsLayout = giftOptionsLayout;
        this.mobileInput = mobileInput;
        this.mobileText = mobileText;
        this.nameInput = nameInput;
        this.phoneNumberView = phoneNumberView;
        this.receiverNameText = receiverNameText;
        this.senderLabel = senderLabel;
        this.senderLayout = senderLayout;
        this.titleText = titleText;
    }

}
