/*
 * Captures the full generic type BuyAsGiftResponseModel<BuyAsGiftEvents> so Gson can deserialize
 * into it at runtime.
 */
package app.remote

import com.elmerio.models.BuyAsGiftEvents
import com.elmerio.models.BuyAsGiftResponseModel
import com.google.gson.reflect.TypeToken

internal class BuyAsGiftTypeToken : TypeToken<BuyAsGiftResponseModel<BuyAsGiftEvents>>()
