/*
 * Lazily reads one value from the payment sheet's arguments, chosen by mode. Mode 0 gives the
 * with_generate_new_cart flag, and every other mode gives the cart model.
 */
package app.payment.sheet;

import android.os.Build;
import android.os.Bundle;

import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment;
import com.elmerio.models.CartModel;

import kotlin.jvm.functions.Function0;

public final class ArgumentReader2 implements Function0 {
    public final int mode;
    public final PaymentSheetFragment fragment;

    public ArgumentReader2(PaymentSheetFragment paymentSheetFragment, int mode) {
        this.mode = mode;
        this.fragment = paymentSheetFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                Bundle bundle = this.fragment.getArguments();
                CartModel cartModel = null;
                if (bundle != null) {
                    // The typed reader needs API 33, so older releases use the untyped
                    // getParcelable with a cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        cartModel = (CartModel)ArgumentReader.getCartModel(bundle);
                    } else {
                        cartModel = (CartModel)bundle.getParcelable("cart_model");
                    }
                }
                return cartModel;
            }
            case 0: 
        }
        // Defaults to true only when there are no arguments at all. If a Bundle exists but lacks
        // the key, getBoolean yields false.
        Boolean withGenerateNewCart = true;
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            withGenerateNewCart = bundle.getBoolean("with_generate_new_cart");
        }
        return withGenerateNewCart;
    }
}
