package app.gifting

/** The names GiftingResponseHandler posts the gift answers under. */
typealias GiftingImageSelected = OnGiftingImageSelected
typealias BuyAsGiftSuccess = OnBuyAsGiftSuccess
typealias GiftingOrderSuccess = OnGiftingOrderSuccess
