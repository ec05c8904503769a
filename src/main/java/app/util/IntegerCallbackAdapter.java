/*
 * Adapts a callback so that it receives its argument as an Integer, and returns Unit whatever the
 * callback itself returns.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAdapter implements Function1 {
    public final Function1 callback;
    public final int mode;

    public IntegerCallbackAdapter(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-Integer argument throws ClassCastException here, before the callback runs.
        Integer value = (Integer) object;
        int mode = this.mode;
        Function1 callback = this.callback;
        // The unboxed value is discarded, but the call makes a null argument throw
        // NullPointerException, so the callback never receives null.
        value.intValue();
        switch (mode) {
            default: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 0: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
