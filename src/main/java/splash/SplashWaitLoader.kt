/*
 * Delegates cart loading to the cart store with a millisecond timeout.
 */
package splash

import com.elmerio.features.splash.SplashViewModel

suspend fun SplashViewModel.waitForCart(timeoutMs: Long) {
    cartDataStore.loadCart(timeoutMs)
}
