package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.first

/** Collects the current language once to learn whether the UI is RTL. */
internal suspend fun productDetailsRtlLambda(fragment: ProductDetailsFragment): Boolean =
    (fragment.languageDataStore.currentLangFlow.first() as SchemaModel.Supported).rtl == true
