/*
 * Holds state for the settings screen: the adapter the fragment configures, the chosen language
 * option, and single-delivery LiveEvent streams the fragment observes for about items and language
 * words.
 */
package com.elmerio.controller.fragments.main.settings

import adapters.SettingsAdapter
import com.elmerio.model.LanguageWords
import com.elmerio.model.SettingAbout
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.utils.BaseViewModel
import com.hadilq.liveevent.LiveEvent
import data.ApiRepository
import java.util.ArrayList

class SettingsViewModel(
    val repository: ApiRepository
) : BaseViewModel() {
    val adapter = SettingsAdapter()
    var selectedSupported: SchemaModel.Supported? = null
    val aboutItems = LiveEvent<ArrayList<SettingAbout>>()
    val languageWords = LiveEvent<LanguageWords>()
}
