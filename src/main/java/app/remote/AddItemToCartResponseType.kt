/*
 * Lets Gson parse into ResponseModel<OnAddItemToCartModel> despite generic type erasure.
 */
package app.remote

import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class AddItemToCartResponseType : TypeToken<ResponseModel<OnAddItemToCartModel>>()
