/*
 * Lazily produces one of several unrelated values each time invoke is called, picked by the mode
 * fixed at construction. Modes 0 to 13 each have their own branch, and modes 3 and 4 compute the
 * same check. Any other mode returns a fixed text.
 */
package app.deferred;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.moengage.pushbase.internal.fragments.TimePickerFragment;
import com.elmerio.domain.responseHandler.ErrorType;
import com.elmerio.models.appArchitecture.ComponentsStyle;

import app.util.AppStyleConfig;

import collections.CollectionHelper;
import collections.MapUtils;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class ValueSupplier implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int mode;

    public ValueSupplier(int n3) {
        this.mode = n3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return ErrorType.Network.ClientSide.create();
            }
            case 1: {
                return AppStyleConfig.productDetails.getType();
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                // True only when product cells use the fully detailed button type. The style is
                // read on every call, so the next invoke sees any change to it.
                boolean bl2 = AppStyleConfig.productCellStyle.getButtonType() == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed;
                return bl2;
            }
            case 4: {
                boolean bl3 = AppStyleConfig.productCellStyle.getButtonType() == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed;
                return bl3;
            }
            case 5: {
                return DatePickerFragment.n();
            }
            case 6: {
                return DatePickerFragment.l();
            }
            case 7: {
                return DatePickerFragment.m();
            }
            case 8: {
                return LaterDialogFragment.m();
            }
            case 9: {
                return LaterDialogFragment.l();
            }
            case 10: {
                return TimePickerFragment.n();
            }
            case 11: {
                return TimePickerFragment.m();
            }
            case 12: {
                return TimePickerFragment.l();
            }
            case 13: {
                // Maps each directionality's value to its entry
                AbstractList entries = CharDirectionality.h;
                // Sizes the map from the entry count, with 10 passed as the fallback, and then
                // raises the capacity to at least 16.
                int n3 = MapUtils.mapCapacity(CollectionHelper.collectionSizeOrDefault(entries, 10));
                int n4 = n3 < 16 ? 16 : n3;
                LinkedHashMap linkedHashMap = new LinkedHashMap(n4);
                for (Object object2 : entries) {
                    // If two entries share a key, the later one replaces the earlier value, while
                    // the key keeps its first position in iteration order.
                    linkedHashMap.put(((CharDirectionality)object2).d, object2);
                }
                return linkedHashMap;
            }
        }
        // Reached for any mode outside 0 to 13, including negative ones.
        return "PushBase_8.4.0_NavigationAction writeToParcel()";
    }
}
