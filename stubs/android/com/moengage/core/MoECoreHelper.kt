// Stand-in for MoEngage's com.moengage.core.MoECoreHelper; MoEngage is not on Maven Central. Records nothing.
package com.moengage.core

import android.content.Context

object MoECoreHelper {
    fun logoutUser(context: Context) {}
}
