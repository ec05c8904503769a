/*
 * Decides at splash time whether to ask for a language, switch the locale, apply a first locale or
 * go on to load store data. On a first launch with nothing cached it fetches and saves the schema,
 * then reads the first-time and language-changed flags from the data store. These flags, together
 * with the cached languages, pick one branch. Only the last branch loads initial data and hands
 * the store response to SplashResponseHandler in settings mode.
 */
package splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.datastore.DataStoreManager
import com.elmerio.features.splash.SplashFragment
import com.elmerio.models.appArchitecture.SchemaModel
import app.locale.LocaleConstants
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

suspend fun SplashFragment.setupLocale() {
        // On a first launch nothing is cached yet: the store's schema (its languages) is loaded first.
        if (schemaDataStore.cachedSiteLanguages().first() == null) runCatching {
            createViewModel().storeRepository.fetchAppData().first()?.let { schemaDataStore.saveSchema(it.data ?: return@let) }
        }
        val languages = schemaDataStore.cachedSiteLanguages().first()
        // With no cached languages, or only one, there is nothing to choose, so the picker sheet
        // is skipped.
        val hasMoreThanOneLang = (languages?.supported?.size ?: 0) > 1
        val isFirstTime = languageDataStore.dataStoreManager.observeValue(DataStoreManager.isFirstTime, true).first()
        val isLangChanged = languageDataStore.dataStoreManager.observeValue(DataStoreManager.isLangChanged, false).first()

         // The picker appears only on a first launch with no language picked yet, several
         // languages, and a store default unlike the device language. For example, default "ar" on
         // an "en" device qualifies.
         if (isFirstTime && !isLangChanged && hasMoreThanOneLang && languages?.default != Locale.getDefault().language && false != true) {
             lifecycleScope.launch {
                 delay(1000)
                 SheetSelectLanguages().apply {
                     // Not cancelable, so the sheet cannot be dismissed without a choice; the
                     // early return leaves the next steps to it.
                     isCancelable = false
                     show(this@setupLocale.childFragmentManager, "SELECT LANG")
                 }
             }
             return
         }

         // Both flags are cleared before the locale change, so the next run takes the normal
         // loading path.
         if (isLangChanged && isFirstTime) {
            languageDataStore.saveLangChangedFlag(false)
            languageDataStore.saveFirstTimeFlag(false)

            val currentLang = languageDataStore.currentLangFlow.first()
            // A null rtl counts as left-to-right.
            val newLocale = if (currentLang.rtl == true) {
                LocaleConstants.rtlLocale.value
            } else {
                LocaleConstants.ltrLocale.value
            }
            changeLanguage(newLocale)
        } else if (isFirstTime) {
            // If no supported entry matches the cached default, a hard-coded right-to-left entry
            // is used.
            val currentLang = languages?.supported?.firstOrNull { it.isoCode == languages.default } ?:
            SchemaModel.Supported(isoCode = "ar", rtl = true)
            lifecycleScope.launch { applyLocale(this@setupLocale, currentLang)}
        } else {
            createViewModel().loadInitialData()
            // Mode 1 sends the store response to the handler's settings branch.
            with(createViewModel()) { request(storeRepository.fetchStore(false).filterNotNull(), SplashResponseHandler(this, 1)) }
        }
    }
