/*
 * Type token for parsing a ResponseModel<ProductDetails> body with Gson.
 */
package app.remote

import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class ProductDetailsResponseType : TypeToken<ResponseModel<ProductDetails>>()
