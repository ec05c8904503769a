/*
 * Reports the language from the stored properties model, falling back to the device language when
 * the model holds none; assigning a value writes only to the model.
 */
package language

import com.onesignal.user.internal.properties.PropertiesModelStore
import com.onesignal.core.internal.language.ILanguageContext

internal class LanguageStore(
    private val _propertiesModelStore: PropertiesModelStore,
) : ILanguageContext {

    private var deviceLanguageProvider = DeviceLanguageProvider()
    override var language: String
        get() = _propertiesModelStore.model.language
            ?: deviceLanguageProvider.getLanguage()
        set(value) {
            _propertiesModelStore.model.language = value
        }
}
