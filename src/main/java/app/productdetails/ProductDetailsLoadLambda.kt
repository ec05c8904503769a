/*
 * Suspends until the user data store emits, then returns that first user value.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import kotlinx.coroutines.flow.first

internal suspend fun productDetailsLoadLambda(fragment: ProductDetailsFragment) =
    fragment.userDataStore.userFlow().first()
