// Stand-in for MoEngage PushBase's MoEPushHelper (push permission result); MoEngage is not on Maven Central. Records nothing.
package app.push

import android.content.Context

class BufferPool private constructor() {
    fun onPushPermissionGranted(context: Context) {}

    companion object {
        private val helper by lazy { BufferPool() }

        @JvmStatic
        fun getInstance(): BufferPool = helper
    }
}
