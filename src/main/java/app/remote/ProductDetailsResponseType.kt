package app.remote

import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel
import reflection.TypeTokenBase

/**
 * Carries the generic type so Gson parses product details.
 */
class ProductDetailsResponseType : TypeTokenBase<ResponseModel<ProductDetails>>()
