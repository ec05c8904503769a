// Stand-in for MoEngage core's main-thread handler holder; MoEngage is not on Maven Central.
package threads

import android.os.Handler
import android.os.Looper

object MainThread {
    val handler by lazy { Handler(Looper.getMainLooper()) }
}
