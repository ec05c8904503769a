package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.GiftingStepper;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Base for the gifting section; it holds two included bindings, giftInfo and receiverInfo, besides
 * the direct views.
 */
public abstract class GiftingSectionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read by subclasses during executeBindings; null yields null text, not a failure.
     */
    public LanguageWords words;

    public final ElmerioButtonView actionButton;
    public final ConstraintLayout container;
    public final ElmerioTextWithIconView iconText;
    public final ElmerioIcons icons;
    public final ElmerioTextView labelText;
    /**
     * Included layout binding; the subclass forwards words to it and runs its pending bindings.
     */
    public final GiftInformationBinding giftInfo;
    public final View divider;
    public final MotionLayout motionTop;
    public final MotionLayout motionBottom;
    public final GiftingStepper stepper;
    public final GiftDetailsFormBinding receiverInfo;

    /**
     * @param component The data binding component.
     * @param root The root view of the binding layout.
     * @param iconText Reference to the icon text view, referred in variable {@code iconText}.
     * @param actionButton Reference to the action button view, referred in variable {@code actionButton}.
     * @param giftInfo Reference to the gift information included layout, referred via {@code giftInfo}.
     * @param receiverInfo Reference to the receiver information included layout, referred via {@code receiverInfo}.
     * @param icons Reference to the icons view, referred in variable {@code icons}.
     * @param container Reference to the container layout, referred in variable {@code container}.
     * @param motionTop Reference to the top motion layout, referred in variable {@code motionTop}.
     * @param motionBottom Reference to the bottom motion layout, referred in variable {@code motionBottom}.
     * @param labelText Reference to the label text view, referred in variable {@code labelText}.
     * @param divider Reference to the divider view, referred in variable {@code divider}.
     * @param stepper Reference to the stepper, referred in variable {@code stepper}.
     */
    public GiftingSectionBinding(
            DataBindingComponent component,
            View                root,
            ElmerioTextWithIconView iconText,
            ElmerioButtonView       actionButton,
            GiftInformationBinding giftInfo,
            GiftDetailsFormBinding receiverInfo,
            ElmerioIcons            icons,
            ConstraintLayout      container,
            MotionLayout          motionTop,
            MotionLayout          motionBottom,
            ElmerioTextView         labelText,
            View                  divider,
            GiftingStepper        stepper) {
        // Two observed fields are passed to the base, unlike the zero used by the sibling base
        // classes.
        super(component, root, 2);
        this.iconText     = iconText;
        this.actionButton = actionButton;
        this.giftInfo     = giftInfo;
        this.receiverInfo = receiverInfo;
        this.icons        = icons;
        this.container    = container;
        this.motionTop    = motionTop;
        this.motionBottom = motionBottom;
        this.labelText    = labelText;
        this.divider      = divider;
        this.stepper      = stepper;
    }

    /** Inflates the gifting sheet (sheet_gifting) and binds its views and both step layouts. */
    public static GiftingSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_gifting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GiftingStepperBinding(root);
    }
}
