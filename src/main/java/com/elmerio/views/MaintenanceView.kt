/*
 * Shows the maintenance page, whose button opens the store's website using the injected app data.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import components.InjectableView
import components.InjectedComponent
import app.util.ActivityEntryPoint
import app.util.StoreSettingsReader
import viewbinding.MaintenanceBinding
import app.util.openUrl
import com.elmerio.R

class MaintenanceView constructor(
    context: Context, attrs: AttributeSet?
) : InjectableView(context, attrs, 0) {
	
	companion object {
		const val DEFAULT_VALUE = 0
	}

    lateinit var languageWords: LanguageWords
    lateinit var appData: AppData
    lateinit var settingsManager: StoreSettingsReader

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the dependencies
     * are read from the activity component before the layout below is inflated.
     */
    init {
        // Injects the dependencies only once
        if (!injected) {
            injected = true
            val component = ((generatedComponent() as InjectedComponent) as ActivityEntryPoint).component
            languageWords = component.languageWords()
            appData = component.provideAppData()
            // The provider's value is cast to StoreSettingsReader, and the cast throws if the
            // provider returns another type.
            settingsManager = component.settingsManagerProvider.get() as StoreSettingsReader
        }
    }

    private val binding = MaintenanceBinding.inflate(LayoutInflater.from(context), this, true)

    // The page's button opens the store's website (the app data's base URL) in the browser.
    init {
        binding.visitStore.text = context.getString(R.string.maintenance_visit_store)
        // The URL is read at tap time, and a tap does nothing while baseURL is null.
        binding.visitStore.binding?.button?.setOnClickListener { appData.baseURL?.let { context.openUrl(it) } }
    }
}
