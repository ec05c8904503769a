package pool

import poolbase.SimpleObjectPool

/**
 * Both acquire and release hold the same private lock, so concurrent callers never interleave
 * inside the base pool.
 */
internal class SynchronizedObjectPool(size: Int) : SimpleObjectPool(size) {
    // every access to the pool goes through this private lock
    private val lock = Any()

    override fun acquire(): Any? = synchronized(lock) { super.acquire() }

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
