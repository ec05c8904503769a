/*
 * Declares the views of a color picker dialog: the picker with its alpha and brightness slide
 * bars, an alpha tile, a hex input, a confirm button, two icons and the surrounding layouts. It
 * also provides inflate methods that load the layout and return a concrete binding built from the
 * root. The three-argument path passes the parent to the inflater but adds the view to it
 * separately, so attaching is a separate step from inflating.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public abstract class ColorPickerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final AlphaSlideBar alphaSlideBar;

    public final AlphaTileView alphaTileView;

    public final BrightnessSlideBar brightnessSlideBar;

    public final ElmerioButtonView confirmButton;

    public final ColorPickerView colorPicker;

    public final ElmerioEditText hexInput;

    public final ElmerioIcons firstIcon;

    public final ElmerioIcons secondIcon;

    public final ConstraintLayout previewLayout;

    public final View divider;

    public final ConstraintLayout pickerLayout;

    public final ElmerioTextView labelText;

    public LanguageWords mLanguageWords;

    /**
     * Two ConstraintLayout parameters and two icon parameters share a type each, so swapping
     * pickerLayout with previewLayout, or firstIcon with secondIcon, still compiles. Keep the
     * signature order.
     */
    public ColorPickerBinding(DataBindingComponent _bindingComponent, View _root, AlphaSlideBar alphaSlideBar,
            AlphaTileView alphaTileView, BrightnessSlideBar brightnessSlideBar,
            ElmerioButtonView confirmButton, ColorPickerView colorPicker, ElmerioEditText hexInput,
            ElmerioIcons firstIcon, ElmerioIcons secondIcon, ConstraintLayout pickerLayout,
            ConstraintLayout previewLayout, View divider, ElmerioTextView labelText) {
        super(_bindingComponent, _root, 0);
        this.alphaSlideBar = alphaSlideBar;
        this.alphaTileView = alphaTileView;
        this.brightnessSlideBar = brightnessSlideBar;
        this.confirmButton = confirmButton;
        this.colorPicker = colorPicker;
        this.hexInput = hexInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.previewLayout = previewLayout;
        this.divider = divider;
        this.pickerLayout = pickerLayout;
        this.labelText = labelText;
    }

    /** Inflates the color_picker_dialog layout and binds its views. */
    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot still lets a non-null parent supply layout params, while
        // the root stays detached.
        View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
        // When this is true, parent must be non-null, since addView is called on it. The
        // one-argument overload never takes this branch because it passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ColorPickerDialogBinding(root);
    }
}
