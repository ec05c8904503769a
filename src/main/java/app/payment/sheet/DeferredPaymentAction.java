/*
 * Runs one deferred step chosen by mode, using a stored time value. Mode 0 hands that value to the
 * payment sheet's result callback and then closes the sheet. Any other mode formats the value as a
 * date and sets it as an error message through a date picker watcher.
 */
package app.payment.sheet;

import com.google.android.material.datepicker.A_2;
import com.google.android.material.datepicker.x_2;
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class DeferredPaymentAction implements Runnable {
    public final int mode;
    /**
     * Milliseconds in the date branch. In mode 0 it is passed unchanged to onResult as a Long.
     */
    public final long onMessage;
    public final Object target;

    public DeferredPaymentAction(Object object, int n3, long l3) {
        this.mode = n3;
        this.target = object;
        this.onMessage = l3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                com.google.android.material.datepicker.e_2 watcher = (com.google.android.material.datepicker.e_2)this.target;
                Calendar calendar = A_2.d();
                Calendar calendar2 = A_2.e(null);
                calendar2.setTimeInMillis(this.onMessage);
                // Calendar field 1 is the year, so the month-and-day pattern is used only when
                // both calendars fall in the same year.
                String string2 = calendar.get(1) != calendar2.get(1) ? com.google.android.material.datepicker.h_2.a(this.onMessage) : A_2.b(Locale.getDefault(), "MMMd").format(new Date(this.onMessage));
                // Spaces become non-breaking spaces so the date cannot wrap across lines.
                String string3 = String.format(watcher.h, string2.replace(' ', '\u00a0'));
                watcher.d.setError(string3);
                x_2 concreteWatcher = (x_2)watcher;
                concreteWatcher.m.getError();
                concreteWatcher.n.getClass();
                concreteWatcher.l.a();
                return;
            }
            case 0: 
        }
        PaymentSheetFragment paymentSheetFragment = (PaymentSheetFragment)this.target;
        Function1 function1 = paymentSheetFragment.onResult;
        if (function1 != null) {
            function1.invoke(Long.valueOf(this.onMessage));
        }
        // Allowing state loss lets the sheet close even after its state has been saved.
        paymentSheetFragment.dismissAllowingStateLoss();
    }
}
