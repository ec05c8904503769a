/*
 * Two-argument callback for ProductOptionSheetFragment whose behavior is chosen by kind. Mode 0
 * receives an option id and a list of option values, records the id on the fragment, and opens its
 * file picker limited to types derived from the value names. Any other mode receives an option id
 * and a name, and opens a color-picker sheet preset with the currently selected color; picking a
 * color writes it back to that option in the options view. Both modes return Unit.
 */
package app.productoptions2;

import app.util.AppUtilsKt;

import android.os.Bundle;

import com.elmerio.features.store.productOptions.ProductOptionSheetFragment;
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.models.ProductOption;
import com.elmerio.models.SelectedOption;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.databinding2.BaseCartTotalBinding;
import androidx.core.os.BundleKt;

public final class ProductOptionsCallback implements Function2 {

    public final int kind;
    public final ProductOptionSheetFragment fragment;

    public ProductOptionsCallback(ProductOptionSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        SelectedOption selectedOption;
        ArrayList<SelectedOption> selectedOptions;
        switch (this.kind) {
            case 0:
                Long longValue = (Long) first;
                ArrayList<ProductOption.OptionValue> list = (ArrayList<ProductOption.OptionValue>) second;

                // A null id is stored as 0.
                long longNumber = longValue != null ? longValue.longValue() : 0L;
                ProductOptionSheetFragment fragment = this.fragment;
                fragment.optionRequestId = longNumber;

                ArrayList<String> list2 = new ArrayList<>();
                // A null list gives no entries and null names are skipped; for example values
                // named "a", null and "b" yield ["a", "b"].
                if (list != null) {
                    for (ProductOption.OptionValue optionValue : list) {
                        String name = optionValue.getName();
                        if (name != null) {
                            list2.add(name);
                        }
                    }
                }

                // The collected names are turned into a String array by getAcceptedMimeTypes and
                // passed to the launcher as its input.
                String[] names = AppUtilsKt.getAcceptedMimeTypes(list2);
                fragment.fileLauncher.launch(names);
                return Unit.INSTANCE;

            default:
                Long longValue2 = (Long) first;
                String name2 = (String) second;
                ProductOptionSheetFragment fragment2 = this.fragment;
                SelectColorBottomSheetFragment sheet = new SelectColorBottomSheetFragment();

                Pair[] pairArray = new Pair[2];
                OptionsView optionsView = null;

                // Stays null when the binding, the options view or its selected list is missing,
                // or when no selected option is a color.
                String color = null;
                BaseCartTotalBinding binding = (BaseCartTotalBinding) fragment2.binding;

                if (binding != null && (optionsView = binding.optionsView) != null &&
                        (selectedOptions = optionsView.getSelectedOptionsList$app_automation_appRelease()) != null
                ) {
                    Iterator<SelectedOption> iterator = selectedOptions.iterator();

                    // Pick the first option that represents a color
                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedOption = null;
                            break;
                        }

                        selectedOption = iterator.next();
                        if (selectedOption.isColor()) {
                            break;
                        }
                    }

                    if (selectedOption != null) {
                        color = selectedOption.getValueName();
                    }
                }

                // The sheet receives two arguments: hex_color, which may be null, and name, taken
                // from the second callback argument.
                pairArray[0] = new Pair("hex_color", color);
                pairArray[1] = new Pair("name", name2);
                Bundle bundle = BundleKt.bundleOf(pairArray);

                sheet.setArguments(bundle);
                // The listener reads the binding again at the moment a color is chosen instead of
                // reusing the one read above, and targets the option id from the first argument.
                sheet.setOnColorSelected(selectedColor -> {
                    // Applies the chosen color to this option, then closes the color sheet.
                    ((BaseCartTotalBinding) fragment2.getBinding()).optionsView.setOptionColor(longValue2, selectedColor);
                    sheet.dismissAllowingStateLoss();
                    return Unit.INSTANCE;
                });

                // Shown on the parent fragment manager under the tag SelectColorFragment.
                sheet.show(fragment2.getParentFragmentManager(), "SelectColorFragment");

                return Unit.INSTANCE;
        }
    }
}
