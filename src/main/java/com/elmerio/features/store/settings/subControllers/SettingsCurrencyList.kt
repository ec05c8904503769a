package com.elmerio.features.store.settings.subControllers

import app.datastore.CurrencyListTypeToken
import app.datastore.DataStoreManager
import com.elmerio.models.Currency
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The codes of the store's currencies, as the splash saved them from the store's schema (null when
 * none were saved). [lang] is the word the list was once picked by; the schema now names them all.
 */
fun SettingsCurrencySheetFragment.getCurrencyListByLanguage(lang: String?): ArrayList<String>? = runBlocking {
    val stored = currencyDataStore.dataStoreManager.observeValue(DataStoreManager.currencies, "").first()
    if (stored.isNullOrEmpty()) null
    else Gson().fromJson<List<Currency>>(stored, CurrencyListTypeToken().type).mapNotNullTo(ArrayList()) { it.code }
}

/** The symbol of the store's currency [code] (the code itself when the store gives none). */
suspend fun SettingsCurrencySheetFragment.currencySymbol(code: String): String {
    val stored = currencyDataStore.dataStoreManager.observeValue(DataStoreManager.currencies, "").first()
    return if (stored.isNullOrEmpty()) code
    else Gson().fromJson<List<Currency>>(stored, CurrencyListTypeToken().type).firstOrNull { it.code == code }?.symbol ?: code
}
