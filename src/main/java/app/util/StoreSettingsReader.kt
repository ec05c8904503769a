package app.util

import app.datastore.SettingsRepository
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.elmerio.models.SettingsModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Holds the store settings saved by [SettingsRepository] and answers the screens' questions about
 * them. [settings] stays null until [fetchSettings] has read them.
 */
class StoreSettingsReader(private val settingsRepository: SettingsRepository) {

    var settings: SettingsModel? = null

    // Reads the saved settings into memory.
    suspend fun fetchSettings() {
        settings = settingsRepository.getSettings().first()
    }

    fun currentSettings(): SettingsModel? = settings

    fun getStoreSetting(): SettingsModel.Store.Settings = settings?.store?.storeSettings ?: SettingsModel.Store.Settings()

    // The names of the store's enabled features (see SettingsModel.Store.Feature).
    val storeFeatures: List<String>
        get() = settings?.store?.features.orEmpty()

    fun storeEmail(): String? = settings?.store?.storeContacts?.get("email")

    fun getIntercomConfig(): AppSetting.IntercomModel? = settings?.externalServices?.intercom?.services?.intercom

    // True when the store must be signed in to before it can be used.
    val isAuthForced: Boolean
        get() = settings?.auth?.forced == true

    val isLoyaltyEnabled: Boolean
        get() = settings?.loyaltyProgram == true

    fun isLoyaltyProgramEnabled(): Boolean = isLoyaltyEnabled

    @JvmName("storeFeatureList")
    fun getStoreFeatures(): List<String> = storeFeatures

    // The store's currencies, read from the kept schema.
    fun getCurrencies(): ArrayList<Currency> = runBlocking { settingsRepository.getCurrencies().first() }

    fun isPageFeedbackEnabled(): Boolean = settings?.isPageFeedbackEnabled == true

    // The instalment providers the product page offers.
    val installments: List<SettingsModel.Store.Settings.Installment>
        get() = getStoreSetting().installments.orEmpty()

    // True when product descriptions may be copied (long presses are not blocked).
    fun isContentCopyrightDisabled(): Boolean = getStoreSetting().productSettings?.contentCopyrightDisabled == true

    /* The names the product screen's section list asks by. */
    fun installmentOptions(): List<SettingsModel.Store.Settings.Installment> = installments

    fun isContentCopyAllowed(): Boolean = isContentCopyrightDisabled()

    // True when product prices are shown as a dash instead of a number.
    fun isPriceAsDashShown(): Boolean = settings?.products?.showPriceAsDash == true

    // The product screen's sections (ProductDetailsLoader): comments and their rating summary follow the store's
    // feedback and rating switches; the store answers recommendations for every product.
    fun isProductCommentsShown(): Boolean = settings?.isFeedbackEnabled == true

    fun isRatingSummaryShown(): Boolean = getStoreSetting().ratingEnabled == true

    fun areRelatedProductsEnabled(): Boolean = true

    fun hasScope(): Boolean = getStoreSetting().productScope != null

    fun getProductScopeType(): SettingsModel.Store.ProductScope? = getStoreSetting().productScope
}
