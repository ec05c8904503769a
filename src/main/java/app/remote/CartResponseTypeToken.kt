package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

// ── TypeToken: parse CartModel response ───────────────────────────

class CartResponseTypeToken : TypeTokenBase<ResponseModel<CartModel>>()
