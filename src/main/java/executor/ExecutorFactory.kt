/*
 * Factory for a dependency container: b asks the container for the Executor registered under a
 * qualifier class chosen by kind and wraps it as a coroutine dispatcher. The companion instances
 * fix kinds 0 to 3, pairing with qualifiers a_2, c_2, b_2 and d_2 in that order. Any kind other
 * than 0, 1 or 2 falls through to d_2.
 */
package executor

import H7.a_2
import H7.b_2
import H7.c_2
import H7.d_2
import I7.f_2
import I7.r_2
import X5.z0_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

internal class ExecutorFactory(private val kind: Int) : f_2 {

    /**
     * Whatever container.h returns is cast to Executor, so a value of another type fails with
     * ClassCastException instead of being wrapped.
     */
    override fun b(container: z0_2): Any =
        when (kind) {
            0 -> {
                (
                    container.h(
                        r_2(a_2::class.java, Executor::class.java)
                    ) as Executor
                ).asCoroutineDispatcher()
            }

            1 -> {
                (
                    container.h(
                        r_2(c_2::class.java, Executor::class.java)
                    ) as Executor
                ).asCoroutineDispatcher()
            }

            2 -> {
                (
                    container.h(
                        r_2(b_2::class.java, Executor::class.java)
                    ) as Executor
                ).asCoroutineDispatcher()
            }

            else -> {
                (
                    container.h(
                        r_2(d_2::class.java, Executor::class.java)
                    ) as Executor
                ).asCoroutineDispatcher()
            }
        }

    /**
     * The instances are shared, but each call to b wraps the executor in a new dispatcher object.
     */
    companion object {
        @JvmField
        val blockingExecutor: ExecutorFactory = ExecutorFactory(0)

        @JvmField
        val backgroundExecutor: ExecutorFactory = ExecutorFactory(1)

        @JvmField
        val uiExecutor: ExecutorFactory = ExecutorFactory(2)

        @JvmField
        val scheduledExecutor: ExecutorFactory = ExecutorFactory(3)
    }
}
