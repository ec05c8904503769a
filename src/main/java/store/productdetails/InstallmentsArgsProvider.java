/*
 * Reads one value from the installments sheet fragment's arguments, picked by type code. Type 0
 * gives the "installment_name" string, defaulting to empty. Any other type gives the boxed
 * "product_id" long. Both return null when the fragment has no arguments bundle.
 */
package store.productdetails;

import android.os.BaseBundle;

import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment;

import kotlin.jvm.functions.Function0;

public final class InstallmentsArgsProvider implements Function0 {
    public final int type;
    public final InstallmentsBottomSheetFragment fragment;

    public InstallmentsArgsProvider(InstallmentsBottomSheetFragment installmentsBottomSheetFragment, int type) {
        this.type = type;
        this.fragment = installmentsBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                return arguments != null ? arguments.getString("installment_name", "") : null;
            default:
                BaseBundle arguments2 = this.fragment.getArguments();
                // getLong yields 0 when the key is absent, so a missing id reads as 0, not null.
                return arguments2 != null ? Long.valueOf(arguments2.getLong("product_id")) : null;
        }
    }
}
