/*
 * Runs one job chosen by kind, casting target to the type that job needs. Kind 0 reads a
 * ResultHolder result, kind 1 calls b on a TaskCompletionSource, kind 2 stores the local host name
 * into a w_2, kind 3 checks metric maps and returns encoded text, and other kinds issue the next
 * alarm manager id.
 */
package app.dispatch2

import androidx.work.impl.WorkDatabase
import com.google.android.gms.tasks.TaskCompletionSource
import idgen.IdGenerator
import preference.Preference
import support.IteratorErrors
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

class TaskCallable(
    val target: Any,
    val kind: Int,
) : Callable<Any?> {
    @Throws(UnknownHostException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> return (target as ResultHolder).result
            1 -> {
                (target as TaskCompletionSource<Any?>).b(null as Void?)
                return null
            }
            2 -> {
                val hostCache = target as io.sentry.w_2
                hostCache.javaClass
                try {
                    hostCache.e.javaClass
                    // This lookup can throw UnknownHostException, which call declares. The finally
                    // still runs d.set(false) in that case. On success, c becomes the current time
                    // plus a.
                    val localHostName = InetAddress.getLocalHost().canonicalHostName
                    hostCache.b = localHostName
                    hostCache.c = System.currentTimeMillis() + hostCache.a
                    return null
                } finally {
                    hostCache.d.set(false)
                }
            }
            3 -> {
                val textBuilder = StringBuilder()
                // Each value is cast to a Map, and any element in it aborts with the
                // IteratorErrors exception. Only all-empty maps let the method reach the encoding
                // with charset a_2.b.
                for ((key, value) in (target as io.sentry.metrics.a_2).a) {
                    key.javaClass
                    val values = (value as Map<*, *>).values
                    io.sentry.metrics.c_2.b
                    // A non-empty value map is rejected
                    val iterator = values.iterator()
                    if (iterator.hasNext()) {
                        throw IteratorErrors.unexpectedElement(iterator)
                    }
                }
                val bytes = textBuilder.toString().toByteArray(io.sentry.metrics.a_2.b)
                return bytes
            }
            else -> {
                val generator = target as IdGenerator
                val database = generator.workDatabase as WorkDatabase
                val storedId = database.l().t("next_alarm_manager_id")
                // A missing preference counts as 0, so the call returns 0 and stores 1. A stored 5
                // returns 5 and stores 6.
                val currentId = storedId?.toInt() ?: 0
                // Wrap around to 0 once the maximum id is reached
                val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0
                database.l().u(Preference(nextId.toLong(), "next_alarm_manager_id"))
                return currentId
            }
        }
    }
}
