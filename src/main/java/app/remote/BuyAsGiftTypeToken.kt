package app.remote

import com.elmerio.models.BuyAsGiftEvents
import com.elmerio.models.BuyAsGiftResponseModel
import reflect.TypeTokenBase

/**
 * Captures the nested generic response type so it can be deserialized.
 */
internal class BuyAsGiftTypeToken : TypeTokenBase<BuyAsGiftResponseModel<BuyAsGiftEvents>>()
