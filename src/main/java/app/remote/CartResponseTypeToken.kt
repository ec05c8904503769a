package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

// ── TypeToken: parse CartModel response ───────────────────────────

class CartResponseTypeToken : TypeToken<ResponseModel<CartModel>>()
