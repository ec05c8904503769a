package app.profile

import app.sources.CartApiSource
import wallet.CacheWrapper

/**
 * The customer's profile and wallet: the remote source for the calls and the cache their results
 * are kept in.
 */
class ProfileRepository internal constructor(
    val cartApiSource: CartApiSource,
    internal val cacheWrapper: CacheWrapper
)
