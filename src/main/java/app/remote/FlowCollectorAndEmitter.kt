/*
 * Passes p0_2.n of the holder's config to cartApi.updateCartCoupon and returns the result.
 */
package app.remote

import yi.p0_2

class FlowCollectorAndEmitter(private val holder: CartRepository) {
    suspend operator fun invoke() =
        holder.cartApi.updateCartCoupon(p0_2.n(holder.configProvider.get()))
}
