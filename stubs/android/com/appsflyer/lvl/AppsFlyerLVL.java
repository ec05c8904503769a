// A stand-in for AppsFlyer's optional license-verification add-on (com.appsflyer.lvl), which the
// AppsFlyer SDK refers to but which is not served; without it the SDK's own classes cannot load on
// the JVM. No license service is reachable here, so every check reports a failure, as the SDK
// expects when the add-on cannot verify.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** What the SDK hears back from a license check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("license verification is not available"));
    }
}
