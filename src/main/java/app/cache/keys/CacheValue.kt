/*
 * Pairs a cached bitmap with string extras and gives it a short toString label.
 */
package app.cache.keys

import android.graphics.Bitmap

data class CacheValue(val bitmap: Bitmap, val extras: Map<String, String>) {

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
