package app.util

import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.SmartlookBridgeBase

import io.sentry.F0_2
import io.sentry.K0_2
import io.sentry.L_2
import io.sentry.b1_2

/**
 * Holds a string and a kind and serves three interfaces. a() passes value to a static call picked
 * by kind, test() matches events against value, and g() writes value into a scope.
 */
class SmartlookAction (private val value: String,private val kind : Int): lf_2.b_2, Nh.d_2,
    F0_2 {
    override fun a(): String {
        return when (kind) {
            1 -> SmartlookBase.k0(value)
            2 -> SmartlookBase.q0(value)
            3 -> SmartlookBase.m0(value)
            4 -> SmartlookBase.p0(value)
            5 -> SmartlookBase.L(value)
            6 -> SmartlookBase.g0(value)
            7 -> SmartlookBase.T(value)
            8 -> SmartlookBridgeBase.J0(value)
            9 -> SmartlookBridgeBase.G0(value)
            10 -> SmartlookBridgeBase.L0(value)
            else ->{
                // Kind 10 and any unlisted kind share L0.
                SmartlookBridgeBase.L0(value)
            }
        }
    }

    /**
     * Ignores kind. ON_FOREGROUND matches when q() is true; otherwise, a match on o() or n().o()
     * of any item in t() calls m7.b_2.L() before returning true.
     */
    override fun test(event: Any?): Boolean {
        val myEvent = event as w8.c_2
        if (value.equals("ON_FOREGROUND") && myEvent.q()) {
            return true
        }
        for (body in (event.t())) {
            if (body.o().toString().equals(value) || body.n().o().equals(value)) {
                m7.b_2.L()
                return true
            }
        }
        return false
    }

    override fun g(theScope: L_2) {
        when (kind) {
            // Only kind 0 passes b1_2.INFO to f and logs through K0_2.b; other kinds pass value to
            // l.
            0 -> {
                theScope.f(b1_2.INFO)
                K0_2.b("exception to productOrder model : $value")
            }
            else -> theScope.l(value)
        }
    }

}
